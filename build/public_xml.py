"""public.xml from the code's id tables, so that aapt gives each resource the number the code holds.

Usage: python3 build/public_xml.py ROOT OUTDIR  (prepare.sh; aapt reads OUTDIR as the first -S)

Every `static final int NAME = 0x7f......;` (or 21........, or a blank final set in a static block) under
src/main/java names one resource: R$id, R$color, ViewIds*, ResourceIds*, IdResources, AttrIds, ... The type
byte of the number gives the resource type (the app's own order: anim 01 ... attr 04, color 06, id 0a, ...).
Writes OUTDIR/values/ids.xml (every id of the tables) and OUTDIR/values/public.xml with an entry for every id,
and for every other resource of the tables that is defined (src/main/res or an AAR's res in target/aar-res);
a part that adds such a resource later gets its number on the next build. aapt 1 keeps attr at type 0x01,
so attr (0x04 here) and anim (0x01) entries are left out: code names those through R.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

TYPES = {0x01: 'anim', 0x02: 'animator', 0x03: 'array', 0x04: 'attr', 0x05: 'bool', 0x06: 'color',
         0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id', 0x0b: 'integer', 0x0c: 'interpolator',
         0x0d: 'layout', 0x0e: 'menu', 0x0f: 'mipmap', 0x10: 'plurals', 0x11: 'raw', 0x12: 'string',
         0x13: 'style', 0x14: 'xml'}
NUM = r'(0x7[fF][0-9a-fA-F]{6}|21[0-9]{8})'
VALUE_TAGS = {'color': 'color', 'string': 'string', 'dimen': 'dimen', 'integer': 'integer', 'bool': 'bool',
              'style': 'style', 'attr': 'attr', 'drawable': 'drawable', 'plurals': 'plurals', 'id': 'id',
              'fraction': 'fraction', 'array': 'array', 'string-array': 'array', 'integer-array': 'array'}


def tables(src):
    """(type, name) -> number, from every table under src."""
    out = {}
    for dp, _, fns in os.walk(src):
        for fn in sorted(fns):
            if not fn.endswith('.java'):
                continue
            s = open(os.path.join(dp, fn), encoding='utf-8', errors='replace').read()
            s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
            s = re.sub(r'//[^\n]*', '', s)
            found = [(m.group(1), m.group(2)) for m in
                     re.finditer(r'static\s+final\s+int\s+(\w+)\s*=\s*' + NUM + r'\s*;', s)]
            blanks = set(re.findall(r'static\s+final\s+int\s+(\w+)\s*;', s))
            for block in re.findall(r'static\s*\{(.*?)\}', s, re.S):
                found += [(n, v) for n, v in re.findall(r'(\w+)\s*=\s*' + NUM + r'\s*;', block) if n in blanks]
            for name, v in found:
                v = int(v, 0)
                t = TYPES.get((v >> 16) & 0xff)
                if t:
                    out[(t, name)] = v
    return out


def key(name):
    return name.replace('.', '_')


def defined(resdirs):
    """(type, java name) -> resource name, and the names already made public there."""
    have, public = {}, set()
    for rd in resdirs:
        if not os.path.isdir(rd):
            continue
        for sub in sorted(os.listdir(rd)):
            d = os.path.join(rd, sub)
            kind = sub.split('-')[0]
            if not os.path.isdir(d):
                continue
            for fn in sorted(os.listdir(d)):
                p = os.path.join(d, fn)
                if kind != 'values':
                    have[(kind, key(fn.split('.')[0]))] = fn.split('.')[0]
                    continue
                if not fn.endswith('.xml'):
                    continue
                try:
                    root = ET.parse(p).getroot()
                except ET.ParseError:
                    continue
                for el in root.iter():
                    tag, name = el.tag, el.get('name')
                    if not name or name.startswith('android:'):
                        continue
                    if tag == 'public':
                        public.add((el.get('type'), key(name)))
                    elif tag == 'item' and el.get('type'):
                        have[(el.get('type'), key(name))] = name
                    elif tag in VALUE_TAGS:
                        have[(VALUE_TAGS[tag], key(name))] = name
    return have, public


def main():
    root, outdir = sys.argv[1], sys.argv[2]
    ids = tables(os.path.join(root, 'src', 'main', 'java'))
    aar = os.path.join(root, 'target', 'aar-res')
    resdirs = [os.path.join(root, 'src', 'main', 'res')]
    if os.path.isdir(aar):
        resdirs += [os.path.join(aar, d) for d in sorted(os.listdir(aar))]
    have, public = defined(resdirs)
    os.makedirs(os.path.join(outdir, 'values'), exist_ok=True)
    entries, idnames = [], []
    for (t, name), v in ids.items():
        if t in ('attr', 'anim') or (t, name) in public:
            continue
        if t == 'id':
            idnames.append(name)
            entries.append((v, t, name))
        elif (t, name) in have:
            entries.append((v, t, have[(t, name)]))
    with open(os.path.join(outdir, 'values', 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines('    <item type="id" name="%s"/>\n' % n for n in sorted(idnames))
        f.write('</resources>\n')
    with open(os.path.join(outdir, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v) for v, t, n in sorted(entries))
        f.write('</resources>\n')


if __name__ == '__main__':
    main()
