#!/usr/bin/env python3
"""Builds the compiler's view of src/main/java: a tree of links to every source file except those
that tools/left-out.txt still names (glob patterns relative to src/main/java, '#' comments).

usage: sources.py BASEDIR OUTDIR
"""
import fnmatch, os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')
patterns = []
for line in open(os.path.join(base, 'tools', 'left-out.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        patterns.append(line)
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root, _, files in os.walk(src):
    for f in files:
        path = os.path.join(root, f)
        rel = os.path.relpath(path, src)
        if any(fnmatch.fnmatch(rel, p) for p in patterns):
            left += 1
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(path, dst)
        kept += 1
print('sources: %d files compiled, %d still left out (tools/left-out.txt)' % (kept, left))
