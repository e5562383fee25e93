#!/usr/bin/env python3
"""buildtools/closure.py roots.txt pins.txt > deps.xml  (how the flat AAR entries of pom.xml are made)
Resolves the transitive closure of Android (AAR) roots the way Gradle would (highest version wins, pins override),
reading POMs from ~/.m2 or Maven Central, and prints flat <dependency> entries (each with exclusions *:*)."""
import sys, os, re, urllib.request, xml.etree.ElementTree as ET
CENTRAL = "https://repo.maven.apache.org/maven2"
M2 = os.path.expanduser("~/.m2/repository")
def path(g, a, v, ext): return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
cache = {}
def fetch(p):
    if p in cache: return cache[p]
    local = os.path.join(M2, p)
    if os.path.exists(local): data = open(local, 'rb').read()
    else:
        try: data = urllib.request.urlopen(f"{CENTRAL}/{p}", timeout=30).read()
        except Exception: data = None
        if data is not None and p.endswith('.pom'):
            os.makedirs(os.path.dirname(local), exist_ok=True); open(local, 'wb').write(data)
    cache[p] = data; return data
def exists(p):
    if os.path.exists(os.path.join(M2, p)): return True
    try:
        req = urllib.request.Request(f"{CENTRAL}/{p}", method='HEAD'); urllib.request.urlopen(req, timeout=30); return True
    except Exception: return False
NS = '{http://maven.apache.org/POM/4.0.0}'
def t(e, n):
    x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]
def deps(g, a, v):
    data = fetch(path(g, a, v, 'pom'))
    if data is None: print(f"<!-- missing pom {g}:{a}:{v} -->", file=sys.stderr); return [], 'jar'
    root = ET.fromstring(data)
    props = {'project.version': v, 'pom.version': v, 'project.groupId': g}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    packaging = t(root, 'packaging') or 'jar'
    out = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de:
            scope = t(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true': continue
            dg, da, dv = t(d, 'groupId'), t(d, 'artifactId'), t(d, 'version')
            for k, val in props.items():
                dg = dg.replace('${%s}' % k, val); dv = dv.replace('${%s}' % k, val) if dv else dv
            if dv: dv = dv.strip('[]').split(',')[0]
            out.append((dg, da, dv))
    return out, packaging
roots = [l.split() [0] for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
pins = {}
for l in open(sys.argv[2]):
    l = l.strip()
    if l and not l.startswith('#'):
        g, a, v = l.split(':'); pins[(g, a)] = v
skip = set()
chosen = {}
queue = []
for r in roots:
    g, a, v = r.split(':'); queue.append((g, a, v))
seen = set()
while queue:
    g, a, v = queue.pop()
    if (g, a) in pins: v = pins[(g, a)]
    if v is None: continue
    cur = chosen.get((g, a))
    if cur and vkey(cur) >= vkey(v): continue
    chosen[(g, a)] = v
    ds, _ = deps(g, a, v)
    for d in ds: queue.append(d)
for (g, a), v in sorted(chosen.items()):
    if a.endswith('-bom'): continue
    ds, packaging = deps(g, a, v)
    typ = 'aar' if packaging == 'aar' or exists(path(g, a, v, 'aar')) and not exists(path(g, a, v, 'jar')) else 'jar'
    if typ == 'jar' and not exists(path(g, a, v, 'jar')):
        print(f"<!-- no artifact for {g}:{a}:{v} -->", file=sys.stderr); continue
    tt = '<type>aar</type>' if typ == 'aar' else ''
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
