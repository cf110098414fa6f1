#!/usr/bin/env python3
"""check-r.py HAND_KEPT_R.java R.txt : fail if aapt's table (R.txt) gives a resource of the hand-kept R.java another id.
A given resource that res/ does not define (yet) is counted, not failed."""
import re, sys
src, txt = open(sys.argv[1]).read(), open(sys.argv[2]).read()
table = {(t, n): int(v, 16) for t, n, v in re.findall(r'^int (\w+) (\w+) (0x[0-9a-fA-F]+)$', txt, re.M)}
bad = 0; n = 0; missing = 0
for cls, body in re.findall(r"class (\w+)\s*\{(.*?)private \1\(\)", src, re.S):
    for name, val in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)', body):
        n += 1
        got = table.get((cls, name))
        if got is None:
            missing += 1
        elif got != int(val, 16):
            bad += 1; print(f'R mismatch: R.{cls}.{name} = {val} in R.java, aapt: {hex(got) if got is not None else "missing"}')
print(f'check-r: {n} ids checked, {bad} mismatches, {missing} not defined in res/'); sys.exit(1 if bad else 0)
