#!/usr/bin/env python3
"""Developer tool: finds which files of src/main/java compile together (javac to a fixpoint) and
prints the errors of the rest (`-v`). `--write` puts the failing files into pom.xml's exclusion list.
`--test Class[,Class]` then compiles src/test and runs those tests with JUnit, outside Maven.
Run `mvn -o -q generate-sources` first (R and the AAR classes); TARGET_DIR=dir keeps a separate build."""
import os, re, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
tgt = os.environ.get('TARGET_DIR', 'target')
cp = subprocess.run(['mvn', '-o', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=/dev/stdout'],
                    capture_output=True, text=True).stdout.strip().splitlines()[-1]
cp = re.sub(r'\x1b\[[0-9;]*m', '', cp)
cp = tgt + '/classes:' + cp
skip = re.compile(r'^src/main/java/com/zy/app/(devappcollection|driving2)/R\$')
src = sorted(os.path.join(d, f)[len(''):] for d, _, fs in os.walk('src/main/java') for f in fs if f.endswith('.java'))
src = [s for s in src if not skip.match(s)]
fixed = [os.path.join(d, f) for base in (tgt + '/generated-sources/r', 'stubs') for d, _, fs in os.walk(base) for f in fs if f.endswith('.java')]
out = '/tmp/compile-set-' + str(os.getpid())
if os.environ.get('OUT'): out = os.environ['OUT']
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
    start = pom.index('<!-- not compiling yet: each issue shrinks this list -->')
    end = pom.index('</excludes>')
    lines = ''.join(f'            <exclude>{e[len("src/main/java/"):]}</exclude>\n' for e in excluded)
    pom = pom[:start] + '<!-- not compiling yet: each issue shrinks this list -->\n' + lines + '          ' + pom[end:]
    open('pom.xml', 'w').write(pom)

if '--tests' in sys.argv:
    # which test files compile against the compile set (to a fixpoint); prints the others
    tsrc = sorted(os.path.join(d, f) for d, _, fs in os.walk('src/test/java') for f in fs if f.endswith('.java'))
    bad_tests = []
    while tsrc:
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '--release', '17', '-encoding', 'UTF-8', '-d', out + '-tests',
                            '-cp', out + ':' + cp] + tsrc, capture_output=True, text=True)
        bad = {os.path.relpath(m.group(1)) for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stderr, re.M)}
        if r.returncode == 0 or not bad:
            break
        bad_tests += sorted(bad)
        tsrc = [t for t in tsrc if t not in bad]
    print('tests not compiling:', ' '.join(bad_tests) or 'none')
if '--test' in sys.argv:
    import shutil
    names = sys.argv[sys.argv.index('--test') + 1]
    tout = out + '-test'
    shutil.rmtree(tout, ignore_errors=True)
    shutil.copytree('src/test/resources', tout, dirs_exist_ok=True) if os.path.isdir('src/test/resources') else os.makedirs(tout)
    shutil.copytree(tgt + '/test-classes', tout, dirs_exist_ok=True)
    tests = ['src/test/java/' + n.replace('.', '/') + '.java' for n in names.split(',')]
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '--release', '17', '-encoding', 'UTF-8', '-d', tout,
                        '-sourcepath', 'src/test/java', '-cp', out + ':' + cp] + tests, capture_output=True, text=True)
    if r.returncode:
        print(r.stderr); sys.exit(1)
    r = subprocess.run(['java', '-Drobolectric.usePreinstrumentedJars=false', '-Djava.security.manager=allow',
                        '-cp', tout + ':' + out + ':' + cp, 'org.junit.runner.JUnitCore'] + names.split(','))
    sys.exit(r.returncode)
