#!/usr/bin/env python3
"""Finds what compiles: compiles src/main/java and stubs/android with kotlinc (--kotlin) and javac, leaving
out every file that fails, round after round, until what is left compiles; prints the errors of the files
under the given path prefixes, and with --write puts the failing first-commit files into pom.xml's
compiler <excludes> (the out-of-build list). Needs one `mvn -B generate-sources` run first (for the
class path files below, it writes them itself when missing).
usage: python3 build/out-list.py [--kotlin] [--write] [--name NAME] [--all] PREFIX...
"""
import os, re, subprocess, sys, glob, shutil
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
args = sys.argv[1:]
write = '--write' in args
kotlin = '--kotlin' in args
allout = '--all' in args
name = 'default'
if '--name' in args:
    name = args[args.index('--name') + 1]
prefixes = [a.rstrip('/') for a in args if not a.startswith('--') and a != name]
B = f'/tmp/check-{name}'
os.makedirs(B, exist_ok=True)
os.chdir(ROOT)

def sh(cmd, **kw):
    return subprocess.run(cmd, shell=isinstance(cmd, str), capture_output=True, text=True, **kw)

# 1. AARs + aapt into B
r = sh(f"mvn -B -o -q -Dbuild.dir={B} generate-sources")
if r.returncode != 0:
    print("generate-sources (aapt) failed:\n" + (r.stdout + r.stderr)[-4000:]); sys.exit(2)
if not os.path.exists(f'{B}/cp.txt'):
    sh(f"mvn -B -o -q dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile={B}/cp.txt")
    open(f'{B}/kcp-pom.xml', 'w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>x</groupId><artifactId>kcp</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
        '<artifactId>kotlin-android-extensions</artifactId><version>1.7.22</version></dependency></dependencies></project>')
    sh(f"mvn -B -o -q -f {B}/kcp-pom.xml dependency:build-classpath -Dmdep.outputFile={B}/kcp.txt")
cp = open(f'{B}/cp.txt').read().strip()
cp = ':'.join(p for p in cp.split(':') if not p.endswith('.aar'))
ktdir = f'{B}/kotlin-classes'
sout = set()
pom = open('pom.xml').read()
m = None
perm = ['io/realm/*RealmProxy.java']
def permanent(f):
    rel = f[len('src/main/java/'):] if f.startswith('src/main/java/') else None
    if rel is None: return False
    import fnmatch
    return any(fnmatch.fnmatch(rel, p) for p in perm if '*' in p)

java = sorted(f for f in glob.glob('src/main/java/**/*.java', recursive=True) if not permanent(f)) \
     + sorted(glob.glob('stubs/android/**/*.java', recursive=True))
kts = sorted(glob.glob('src/main/java/**/*.kt', recursive=True))
rjava = glob.glob(f'{B}/generated-sources/r/**/*.java', recursive=True)
excluded = {}
errline = re.compile(r'^(/?[^:\n]+\.(?:java|kt)):(\d+):(?:\d+:)? error: (.*)$')

def run_kotlinc():
    shutil.rmtree(f'{B}/kotlin-classes', ignore_errors=True)
    shutil.rmtree(f'{B}/classes/androidx', ignore_errors=True)
    srcs = [f for f in kts + java if f not in excluded] + rjava
    open(f'{B}/kt-src.txt', 'w').write('\n'.join(os.path.abspath(s) for s in srcs))
    kcp = ':'.join(p for p in cp.split(':') if 'android-all' not in p) + f':{B}/android-all-kotlinc.jar:{B}/classes'
    pcp = open(f'{B}/kcp.txt').read().strip()
    kae = [p for p in pcp.split(':') if re.search(r'kotlin-android-extensions-1\.7\.22\.jar$', p)][0]
    res = os.path.abspath('src/main/res')
    cmd = ['java', '-Xmx3g', '-cp', pcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
           '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.support.annotation:ignore', '-Xnullability-annotations=@android.annotation:ignore',
           '-d', f'{B}/kotlin-classes', '-classpath', kcp, f'-Xplugin={kae}', '-P',
           f'plugin:org.jetbrains.kotlin.android:package=cc.block.one,plugin:org.jetbrains.kotlin.android:variant=main;{res},plugin:org.jetbrains.kotlin.android:experimental=true,plugin:org.jetbrains.kotlin.android:defaultCacheImplementation=hashMap,plugin:org.jetbrains.kotlin.android:features=views',
           f'@{B}/kt-src.txt']
    r = sh(cmd, stdin=subprocess.DEVNULL)
    return r.stdout + r.stderr

def run_javac():
    shutil.rmtree(f'{B}/jout', ignore_errors=True); os.makedirs(f'{B}/jout')
    srcs = [f for f in java if f not in excluded] + rjava
    open(f'{B}/j-src.txt', 'w').write('\n'.join(srcs))
    r = sh(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', f'{B}/jout',
            '-cp', f'{cp}:{B}/classes:{B}/androidx-classes:{ktdir}', f'@{B}/j-src.txt'])
    return r.stdout + r.stderr

def errors(out, kt):
    errs = {}
    last = None
    for line in out.splitlines():
        if last and line.strip().startswith(('symbol:', 'location:')) and not kt:
            errs[last][-1] += ' [' + line.strip() + ']'
            continue
        mm = errline.match(line)
        if not mm and kt:
            mm = re.match(r'^(?:error|e): (/[^:]+\.(?:kt|java)):(\d+):\d+:? (.*)$', line)
        if mm:
            f = os.path.relpath(mm.group(1), ROOT)
            errs.setdefault(f, []).append(f'{mm.group(2)}: {mm.group(3)}')
            last = f
    return errs

rnd = 0
while True:
    rnd += 1
    if kotlin:
        while True:  # kotlinc writes nothing while any .kt fails: make it clean before javac runs
            out = run_kotlinc()
            e = {f: v for f, v in errors(out, True).items() if f.endswith('.kt') and f not in excluded}
            if not e:
                if re.search(r'^(error|e): ', out, re.M) or 'exception:' in out.lower():
                    open(f"{B}/kcrash.txt","w").write(out); print("kotlinc crashed, see", f"{B}/kcrash.txt"); sys.exit(3)
                break
            for f, v in e.items():
                excluded[f] = (rnd, v)
            rnd += 1
    out = run_javac()
    e = {f: v for f, v in errors(out, False).items() if f not in excluded and not f.startswith('/tmp')}
    if not e:
        break
    for f, v in e.items():
        excluded[f] = (rnd, v)
print(f'rounds: {rnd}; compiled java: {len([f for f in java if f not in excluded])}; kotlin checked: {kotlin}; excluded: {len(excluded)}')
open(f'{B}/excluded.txt', 'w').write('\n'.join(sorted(excluded)))
def mine(f):
    return allout or any(f.startswith(p) for p in prefixes)
for f in sorted(excluded):
    if mine(f):
        rnd_, v = excluded[f]
        print(f'--- {f} (failed in round {rnd_})')
        for l in v[:15]: print('    ' + l)
ok = [f for f in java + kts if f not in excluded and mine(f)]
print(f'OK ({len(ok)} of your files compile): ' + ' '.join(os.path.basename(f) for f in ok[:400]))
if write:
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', '5310372'], capture_output=True, text=True).stdout.split())
    outs = sorted(f[len('src/main/java/'):].replace('$$', '??') for f in excluded if f in first)  # Maven reads $$ as $
    pom = open('pom.xml').read()
    body = '\n' + ''.join(f'            <exclude>{o}</exclude>\n' for o in ['io/realm/*RealmProxy.java'] + outs) + '          '
    open('pom.xml', 'w').write(re.sub(r'<excludes>.*?</excludes>', lambda m: f'<excludes>{body}</excludes>', pom, count=1, flags=re.S))
    print(f'pom.xml: {len(outs)} first-commit files out of the build; new files failing: {[f for f in excluded if f not in first]}')
