#!/usr/bin/env python3
"""Keeps app/pom.xml's exclude list at the files of src/main/java that can't compile yet.
usage: tools/census.py [--shrink] [MAX_ITER]
  --shrink: start from an empty list (after new classes were added), else from the pom's list.
Each round runs `mvn compile -pl app` (javac without annotation processing, so that every error
shows at once), adds each file with an error to the list, and repeats until the build passes.
It prints each file with its first error; rerun a full `mvn test` afterwards (dagger included).
With --shrink it also rewrites the README's "Not yet in the build" list (the part after the line
ending in "generates them anew.") with each file and the class that keeps it out.
Needs com.prisanix:aar-deps installed (mvn install -pl .,aar-deps) for -pl app."""
import os, re, shutil, subprocess, sys
top = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
pom = os.path.join(top, 'app', 'pom.xml')
args = [a for a in sys.argv[1:] if not a.startswith('--')]
marker = '<!-- @@EXCLUDES@@ -->'
s = open(pom).read()
a = s.index(marker); b = s.index('</fileset>', a)
st = {} if '--shrink' in sys.argv else {m: 'listed' for m in re.findall(r'<exclude name="([^"]+)"/>', s[a:b])}
def write():
    s = open(pom).read()
    a = s.index(marker); b = s.index('</fileset>', a)
    s = s[:a] + marker + ''.join(f'\n                  <exclude name="{p}"/>' for p in sorted(st)) + '\n                ' + s[b:]
    open(pom, 'w').write(s)
kre = re.compile(r'^\[ERROR\] \S*/target/java-src/(\S+\.kt): \((\d+), \d+\) (.*)$')
jre = re.compile(r'^\[ERROR\] \S*/target/java-src/(\S+\.java):\[(\d+),\d+\] (.*)$')
for it in range(int(args[0]) if args else 30):
    write()
    # Classes of an earlier round would stand in for files excluded since: compile from scratch.
    shutil.rmtree(os.path.join(top, 'app', 'target', 'classes'), ignore_errors=True)
    r = subprocess.run(['mvn', '-B', 'compile', '-pl', 'app', '-Dmaven.compiler.proc=none'], cwd=top, capture_output=True, text=True)
    open(os.path.join(top, 'app', 'target', 'census.log'), 'w').write(r.stdout)
    new = {}
    lines = r.stdout.splitlines()
    for i, l in enumerate(lines):
        m = kre.match(l) or jre.match(l)
        if m and m.group(1) not in st and m.group(1) not in new:
            why = m.group(3)
            sym = re.search(r'symbol:\s+\w+\s+(\w+)', lines[i + 1]) if i + 1 < len(lines) else None
            if sym: why += ' ' + sym.group(1)
            new[m.group(1)] = why[:150]
    for k, v in new.items(): print(f'  {k}: {v}')
    print('round', it, 'rc', r.returncode, 'new', len(new), flush=True)
    if not new:
        if r.returncode: print('build fails for another reason: see app/target/census.log')
        break
    st.update(new)
print('excluded', len(st))
if '--shrink' in sys.argv:
    src = os.path.join(top, 'src', 'main', 'java')
    names = {os.path.splitext(f)[0] for d, _, fs in os.walk(src) for f in fs}
    def reason(p):
        why = st[p]
        m = re.search(r"(?:Unresolved reference '|symbol |package )([\w.]+)", why)
        if not m: return 'compile error: ' + why
        name = m.group(1).split('.')[-1] if '.' not in m.group(1) or why.startswith('Unres') else m.group(1)
        if name in names or os.path.isdir(os.path.join(src, *m.group(1).split('.'))):
            return 'needs ' + m.group(1) + ' (not yet in the build)'
        return 'missing ' + m.group(1)
    readme = os.path.join(top, 'README.md')
    t = open(readme).read()
    cut = t.index('generates them anew.\n') + len('generates them anew.\n')
    rest = t[cut:].split('\n## ', 1)
    body = '\n' + ''.join(f'- `{p}`: {reason(p)}\n' for p in sorted(st))
    open(readme, 'w').write(t[:cut] + body + ('\n## ' + rest[1] if len(rest) > 1 else ''))
