// Stand-in for Lancet's me.ele.lancet.base.Scope (build-time AOP hooks; nothing weaves them here).
package me.ele.lancet.base;

public enum Scope {
    SELF, DIRECT, ALL, LEAF, ALL_CHILDREN
}
