#!/usr/bin/env python3
"""Maintainer tool: recomputes build-excluded.txt, the source files that don't compile yet.
Starts from an empty list, runs `mvn compile`, adds each file that kotlinc or javac rejects with its
first error, and repeats until the rest compiles. Run from the project root."""
import re, subprocess, sys

LIST = "build-excluded.txt"
KT = re.compile(r"^\[ERROR\] file://\S*?/target/app-src/(\S+?\.(?:kt|java)):\d+:\d+ (.*)$")
JV = re.compile(r"^\[ERROR\] \S*?/target/app-src/(\S+?\.java):\[\d+,\d+\] (.*)$")
ROOTS = ("src/main/java/", "stubs/")
import os

def source_path(rel):
    for r in ROOTS:
        if os.path.exists(r + rel):
            return r + rel
    return rel

def main():
    excluded = {}
    if "--keep" in sys.argv and os.path.exists(LIST):
        for l in open(LIST):
            if l.strip() and not l.startswith("#"):
                excluded[l.split()[0]] = l.split(None, 1)[1].strip() if len(l.split()) > 1 else ""
    while True:
        write(excluded)
        out = subprocess.run(["mvn", "-B", "-ntp", "-o", "compile"], capture_output=True, text=True).stdout.splitlines()
        new = {}
        for i, line in enumerate(out):
            m = KT.match(line) or JV.match(line)
            if not m:
                continue
            path, msg = source_path(m.group(1)), m.group(2)
            if JV.match(line) and i + 1 < len(out) and "symbol:" in out[i + 1]:
                msg += ": " + out[i + 1].split("symbol:", 1)[1].strip()
            new.setdefault(path, msg)
        new = {p: m for p, m in new.items() if p not in excluded}
        if not new:
            if any("BUILD FAILURE" in l for l in out):
                print("\n".join(out[-40:]))
                sys.exit(1)
            print(f"{len(excluded)} files left out; the rest compiles")
            return
        print(f"+{len(new)} files")
        excluded.update(new)

def write(excluded):
    with open(LIST, "w") as f:
        f.write("# Source files that don't compile yet, each with the first error that stops it.\n"
                "# build-tools/AndroidResources.java leaves them out of target/app-src; the issues empty this list.\n")
        for p in sorted(excluded):
            f.write(f"{p}  # {excluded[p][:160]}\n")

main()
