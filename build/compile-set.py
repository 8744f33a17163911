#!/usr/bin/env python3
"""Developer tool: finds which files of src/main/java compile together (javac to a fixpoint) and
prints the errors of the rest (`-v`). `--write` puts the failing files into pom.xml's exclusion list.
Run `mvn -o -q generate-sources` first (R and the AAR classes)."""
import os, re, subprocess, sys, tempfile
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
tgt = 'target'
cp = subprocess.run(['mvn', '-o', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=/dev/stdout'],
                    capture_output=True, text=True).stdout.strip().splitlines()[-1]
cp = re.sub(r'\x1b\[[0-9;]*m', '', cp)
cp = tgt + '/classes:' + cp
skip = re.compile(r'^src/main/java/com/zy/app/(devappcollection|driving2)/R\$')
src = sorted(os.path.join(d, f)[len(''):] for d, _, fs in os.walk('src/main/java') for f in fs if f.endswith('.java'))
src = [s for s in src if not skip.match(s)]
fixed = [os.path.join(d, f) for base in (tgt + '/generated-sources/r', 'stubs') for d, _, fs in os.walk(base) for f in fs if f.endswith('.java')]
out = tempfile.mkdtemp(prefix='compile-set-')
cur, errs = list(src), {}
while True:
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-encoding', 'UTF-8',
                        '-d', out, '-cp', cp] + fixed + cur, capture_output=True, text=True)
    bad = {}
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)(?:\n.*\n.*\n\s*symbol:\s*(.*))?', r.stderr, re.M):
        bad.setdefault(os.path.relpath(m.group(1)), []).append(m.group(2) + ': ' + m.group(3) + (' ' + m.group(4) if m.group(4) else ''))
    if r.returncode == 0 or not bad:
        break
    hard = [b for b in bad if not b.startswith('src/main/java')]
    if hard:
        print('errors outside src/main/java:'); [print(' ', b, bad[b][:5]) for b in hard]; sys.exit(1)
    for b, e in bad.items():
        errs.setdefault(b, e)
    cur = [s for s in cur if s not in bad]
excluded = sorted(set(src) - set(cur))
print(f'{len(cur)} compile, {len(excluded)} excluded')
if '-v' in sys.argv:
    for b in excluded:
        print(b); [print('    ' + e) for e in errs.get(b, [])[:int(os.environ.get('N', '8'))]]
if '--write' in sys.argv:
    pom = open('pom.xml').read()
    start = pom.index('<!-- files that do not compile yet -->')
    end = pom.index('</excludes>')
    lines = ''.join(f'            <exclude>{e[len("src/main/java/"):]}</exclude>\n' for e in excluded)
    pom = pom[:start] + '<!-- files that do not compile yet -->\n' + lines + '          ' + pom[end:]
    open('pom.xml', 'w').write(pom)
