#!/usr/bin/env python3
"""After merging a branch, unions what each side brought into the build: build.excludes becomes the
files that both sides still exclude. Run in the worktree root with pom.xml resolved to our side
(git checkout --ours pom.xml), then: python3 build/merge-excludes.py OTHER_REF"""
import re, subprocess, sys, os
root = 'src/main/java'
def ant(pat, p):
    rx = re.escape(pat).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.fullmatch(rx, p) is not None
def pats(pom):
    m = re.search(r'<build.excludes>(.*?)</build.excludes>', pom, re.S)
    return [x.strip() for x in m.group(1).split(',') if x.strip()]
files = [os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs]
theirs = pats(subprocess.check_output(['git', 'show', sys.argv[1] + ':pom.xml']).decode())
ours = pats(open('pom.xml').read())
bring = [f for f in files if any(ant(x, f) for x in ours) and not any(ant(x, f) for x in theirs)]
if bring:
    subprocess.check_call([sys.executable, os.path.join(os.path.dirname(__file__), 'include.py')] + bring)
else:
    print('nothing to bring in')
