#!/usr/bin/env python3
"""Rewrite AAR res/ folders written for aapt2 into the syntax that aapt (v1) reads, keeping their meaning:
  <id name="x"/>               -> <item type="id" name="x"/>
  <macro name="m">V</macro>    -> removed; every @macro/m (values, layouts, colors, ...) replaced by V (macros may nest)
  duplicate <attr> inside one <declare-styleable> -> the first is kept
  <attr format=".." name="android:x"/> inside a styleable -> format dropped (aapt v1 takes it for a redefinition)
  <dimen name="x">30%</dimen>  -> <item type="dimen" format="fraction" name="x">30%</item>
  a top-level <attr> that an earlier RES_DIR defines already (exoplayer-ui and media3-ui share theirs) -> removed
  attr="@id/x" in layouts/menus/xml (forward reference, aapt2 allows it) -> attr="@+id/x"
Usage: fix-aar-res.py OUT_DIR RES_DIR...   (writes OUT_DIR/<n>/res for the n-th RES_DIR, same order)"""
import os, re, sys, shutil
out, dirs = sys.argv[1], sys.argv[2:]
MACRO_DEF = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
MACRO_DEF_EMPTY = re.compile(r'<macro\s+name="([^"]+)"\s*/>\s*')
ID_TAG = re.compile(r'<id(\s+name="[^"]*"[^>]*?)\s*/>')
ID_TAG2 = re.compile(r'<id(\s+name="[^"]*"[^>]*?)>\s*</id>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_IN = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)\s*', re.S)
files = []
macros = {}
for i, d in enumerate(dirs):
    dst = os.path.join(out, str(i), 'res')
    if os.path.exists(dst): shutil.rmtree(dst)
    shutil.copytree(d, dst)
    for root, _, names in os.walk(dst):
        for n in names:
            if n.endswith('.xml'): files.append(os.path.join(root, n))
texts = {}
for f in files:
    t = open(f, encoding='utf-8').read()
    if os.path.basename(os.path.dirname(f)).startswith('values') and '<macro' in t:
        for m in MACRO_DEF.finditer(t): macros[m.group(1)] = m.group(2).strip()
        for m in MACRO_DEF_EMPTY.finditer(t): macros[m.group(1)] = ''
        t = MACRO_DEF_EMPTY.sub('', MACRO_DEF.sub('', t))
    texts[f] = t
def expand(v, depth=0):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand(macros[m.group(1)], depth + 1) if depth < 20 else m.group(0), v)
def dedupe(m):
    seen = set()
    def keep(a):
        if a.group(1) in seen: return ''
        seen.add(a.group(1))
        if a.group(1).startswith('android:'): return re.sub(r'\s+format="[^"]*"', '', a.group(0))
        return a.group(0)
    return m.group(1) + ATTR_IN.sub(keep, m.group(2)) + m.group(3)
TOP_ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)\s*', re.S)
def drop_seen_attrs(t, seen, mine):
    parts = re.split(r'(<declare-styleable\b.*?</declare-styleable>)', t, flags=re.S)
    def top(a):
        if a.group(1) in seen: return ''
        mine.add(a.group(1)); return a.group(0)
    return ''.join(p if p.startswith('<declare-styleable') else TOP_ATTR.sub(top, p) for p in parts)
seen_attrs = set()
changed = 0
for i in range(len(dirs)):
    mine = set()
    for f in files:
        if f.startswith(os.path.join(out, str(i), 'res') + os.sep) and os.path.basename(os.path.dirname(f)).startswith('values') and '<attr' in texts[f]:
            texts[f] = drop_seen_attrs(texts[f], seen_attrs, mine)
    seen_attrs |= mine
for f, t in texts.items():
    n = t
    if '@macro/' in n: n = expand(n)
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        n = ID_TAG2.sub(r'<item type="id"\1/>', ID_TAG.sub(r'<item type="id"\1/>', n))
        if '<declare-styleable' in n: n = STYLEABLE.sub(dedupe, n)
        n = re.sub(r'<dimen(\s+name="[^"]+")\s*>(\s*-?[0-9.]+%p?\s*)</dimen>', r'<item type="dimen" format="fraction"\1>\2</item>', n)
    else:
        n = n.replace('="@id/', '="@+id/')
    if n != open(f, encoding='utf-8').read():
        open(f, 'w', encoding='utf-8').write(n); changed += 1
print(f'fix-aar-res: {len(dirs)} res dirs, {len(macros)} macros inlined, {changed} files rewritten', file=sys.stderr)
