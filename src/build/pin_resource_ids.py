#!/usr/bin/env python3
"""Pins the ids of the resources in a res folder to the values that R.java gives them.

Usage: pin_resource_ids.py R.java RES_DIR
Writes RES_DIR/values/ids.xml (every id that R.java names) and RES_DIR/values/public.xml
(every resource that RES_DIR defines and R.java names, at R.java's value), so that the
table aapt compiles and the project's own R.java agree.
"""
import os
import re
import sys

r_java, res = sys.argv[1], sys.argv[2]
values = {}
kind = None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static final int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
    if m and kind != 'styleable':
        values[(kind, m.group(1))] = int(m.group(2), 0)

defined = set((k, n) for k, n in values if k == 'id')
for folder in os.listdir(res):
    kind = folder.split('-')[0]
    path = os.path.join(res, folder)
    if kind != 'values':
        for f in os.listdir(path):
            defined.add((kind, f.split('.')[0]))
        continue
    for f in os.listdir(path):
        if f in ('public.xml', 'ids.xml'):
            continue
        text = open(os.path.join(path, f), encoding='utf-8').read()
        for tag, name in re.findall(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array)\s+name="([^":]+)"', text):
            tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            defined.add((tag, name.replace('.', '_')))
        for tag, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
            defined.add((tag, name))

with open(os.path.join(res, 'values', 'ids.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for k, n in sorted(values):
        if k == 'id':
            out.write('    <item type="id" name="%s"/>\n' % n)
    out.write('</resources>\n')
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (k, n), v in sorted(values.items(), key=lambda e: e[1]):
        if (k, n) in defined:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (k, n, v))
    out.write('</resources>\n')
