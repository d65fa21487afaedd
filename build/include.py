#!/usr/bin/env python3
"""Bring first-commit files into the build: drops every file matching the given patterns from
pom.xml build.excludes and rewrites the excludes minimally. Run in the worktree root.
usage: python3 build/include.py PATTERN...   (dir/**, dir/*.kt (one level), or exact paths under src/main/java)
       python3 build/include.py --hold PATTERN...  (the reverse: put first-commit or new files back out)"""
import re, subprocess, sys, fnmatch, os
root = 'src/main/java'
args = sys.argv[1:]
hold = args[:1] == ['--hold']
if hold: args = args[1:]
first = subprocess.check_output(['git', 'rev-list', '--max-parents=0', 'HEAD']).decode().split()[-1]
orig = set(l[len(root)+1:] for l in subprocess.check_output(['git', 'ls-tree', '-r', '--name-only', first, root]).decode().splitlines())
def ant(pat, p):
    rx = re.escape(pat).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.fullmatch(rx, p) is not None
files = []
for d, _, fs in os.walk(root):
    for f in fs:
        files.append(os.path.relpath(os.path.join(d, f), root))
p = open('pom.xml').read()
m = re.search(r'<build.excludes>(.*?)</build.excludes>', p, re.S)
pats = [x.strip() for x in m.group(1).split(',') if x.strip()]
ex = set(f for f in files if any(ant(x, f) for x in pats))
hit = set(f for f in files if any(ant(a, f) for a in args))
ex = (ex | hit) if hold else (ex - hit)
print(('held out' if hold else 'brought in') + f': {len(hit)} files matched')
def walk(rel):
    full = os.path.join(root, rel) if rel else root
    under = [f for f in files if (f.startswith(rel + '/') if rel else True)]
    if under and all(f in ex for f in under):
        return [rel + '/**']
    out = []
    for e in sorted(os.listdir(full)):
        r = (rel + '/' + e) if rel else e
        if os.path.isdir(os.path.join(root, r)):
            out += walk(r)
        elif r in ex:
            out.append(r)
    return out
new = walk('')
p = p[:m.start()] + '<build.excludes>\n      ' + ',\n      '.join(new) + '\n    </build.excludes>' + p[m.end():]
open('pom.xml', 'w').write(p)
