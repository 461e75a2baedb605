#!/usr/bin/env python3
"""Refreshes tools/left-out.txt: compiles, adds the first commit's files that fail to the list,
and repeats until the build compiles or only new files fail (those are to be mended by hand).
Start from a shorter list (remove the files to retry) to bring files back in.

usage: refresh-left-out.py [max rounds]      ROOT=<checkout> to run in another copy
"""
import re, subprocess, sys, os
ROOT = os.environ.get('ROOT', os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); os.chdir(ROOT)
root_commit = subprocess.run(['git','rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1]
first = set(subprocess.run(['git','ls-tree','-r','--name-only',root_commit,'src/main/java'],capture_output=True,text=True).stdout.split())
first = {p[len('src/main/java/'):] for p in first}
hdr = open('tools/left-out.txt').read().split('\n')
head = [l for l in hdr if l.startswith('#')]
left = set(l.strip() for l in hdr if l.strip() and not l.startswith('#'))
for it in range(int(sys.argv[1]) if len(sys.argv)>1 else 6):
    r = subprocess.run('mvn -B -q compile 2>&1', shell=True, capture_output=True, text=True)
    out = r.stdout
    open(ROOT + '/target/iter-%d.log'%it,'w').write(out)
    bad = set(); mine = set()
    for m in re.finditer(r'(?:^e: (?:file://)?|\[ERROR\] )' + re.escape(ROOT) + r'/target/app-src/(\S+?\.(?:kt|java))', out, re.M):
        f = m.group(1)
        (bad if f in first else mine).add(f)
    for m in re.finditer(r'(?:^e: (?:file://)?|\[ERROR\] )' + re.escape(ROOT) + r'/((?:stubs|src/main/java)/\S+?\.(?:kt|java))', out, re.M):
        mine.add(m.group(1))
    for m in re.finditer(r'class ([\w.]+), unresolved supertypes', out):
        fq = m.group(1).split('.')
        for k in range(len(fq), 0, -1):
            cand = '/'.join(fq[:k])
            hits = [f for f in first if f.startswith(cand + '.') or f == cand + '.kt' or f == cand + '.java']
            if hits: bad |= set(hits); break
    print('iter', it, 'rc', r.returncode, 'failing first-commit files', len(bad), 'own/new failing', sorted(mine)[:30], flush=True)
    if r.returncode == 0 or (not bad):
        break
    left |= bad
    open('tools/left-out.txt','w').write('\n'.join(head + sorted(left)) + '\n')
