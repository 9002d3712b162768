#!/usr/bin/env python3
"""Rewrites unpacked AAR res folders (in place) so that aapt 1 (Android 10) links them.
usage: filter-res.py DIR   (DIR holds one folder per AAR, each with res/)

1. <id name="x"/> (aapt2 short form)            -> <item name="x" type="id"/>
2. <macro name="m">v</macro> (aapt2, Material)  -> dropped; every @macro/m in any res file replaced by v
3. <attr format=".." name="android:x"/> in a declare-styleable: format dropped (aapt 1 reads it as a
   redefinition of the framework attribute: 'Attribute "android:x" has already been defined')
5. <dimen name="d">30%</dimen> (aapt2 takes a fraction in a dimen; aapt 1: 'Fraction types not allowed')
   -> <item name="d" type="dimen" format="fraction">30%</item>
4. ="@id/x" in layouts and other XML files -> ="@+id/x" (aapt 1 rejects a reference to an id that is
   declared later in the same file: 'No resource found that matches the given name')
6. res/navigation* folders (a type aapt 1 does not know; Amplify's core AAR has one) and the files that
   name @navigation/ (Amplify's dev-menu layout, which needs the dropped navigation-fragment): removed
"""
import os, re, sys, html, shutil

root = sys.argv[1]
for dirpath, dirs, _ in os.walk(root):
    if os.path.basename(dirpath) == 'res':
        for d in [d for d in dirs if d.startswith('navigation')]:
            shutil.rmtree(os.path.join(dirpath, d)); dirs.remove(d)
xml_files = []
for dirpath, _, files in os.walk(root):
    for f in files:
        if f.endswith('.xml') and os.sep + 'res' + os.sep in dirpath + os.sep:
            xml_files.append(os.path.join(dirpath, f))

macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
macros = {}
for p in xml_files:
    if os.path.basename(os.path.dirname(p)).startswith('values'):
        for n, v in macro_re.findall(open(p, encoding='utf-8').read()):
            macros[n] = html.unescape(v.strip()) if '&' in v else v.strip()

def resolve(v, depth=0):
    if depth > 10: return v
    return re.sub(r'@macro/([\w.]+)', lambda m: resolve(macros.get(m.group(1), m.group(0)), depth + 1), v)

id_re = re.compile(r'<id\s+name="([^"]+)"\s*/>')
id2_re = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
attr_re = re.compile(r'<attr\b([^>]*?)\bname="android:([^"]+)"([^>]*?)(/?)>')
fmt_re = re.compile(r'\s*\bformat="[^"]*"')
stats = dict(files=0, ids=0, macros=len(macros), macro_refs=0, attr_formats=0, id_refs=0, fraction_dimens=0)
for p in xml_files:
    if not os.path.exists(p): continue
    s = open(p, encoding='utf-8').read()
    if '@navigation/' in s:
        os.remove(p); continue
    t = s
    if os.path.basename(os.path.dirname(p)).startswith('values'):
        t, n = id_re.subn(r'<item name="\1" type="id"/>', t); stats['ids'] += n
        t, n = id2_re.subn(r'<item name="\1" type="id"/>', t); stats['ids'] += n
        t = macro_re.sub('', t)
        t, n = re.subn(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t); stats['fraction_dimens'] += n
        def strip_fmt(m):
            if 'format=' not in m.group(1) + m.group(3): return m.group(0)
            stats['attr_formats'] += 1
            return '<attr' + fmt_re.sub('', m.group(1)) + ' name="android:' + m.group(2) + '"' + fmt_re.sub('', m.group(3)) + m.group(4) + '>'
        t = attr_re.sub(strip_fmt, t)
    else:
        t, n = re.subn(r'="@id/', '="@+id/', t); stats['id_refs'] += n
    if '@macro/' in t:
        stats['macro_refs'] += t.count('@macro/')
        t = resolve(t)
    if t != s:
        stats['files'] += 1
        open(p, 'w', encoding='utf-8').write(t)
print('filter-res:', ' '.join(f'{k}={v}' for k, v in stats.items()))
