// Stand-in for Lancet's me.ele.lancet.base.Origin (build-time AOP hooks; nothing weaves them here).
// The weaver replaces Origin.call() with a call of the hooked method; unwoven it has no method to call.
package me.ele.lancet.base;

public final class Origin {
    private Origin() {
    }

    public static Object call() {
        throw new UnsupportedOperationException("Origin.call() runs only in a woven hook");
    }
}
