#!/usr/bin/env python3
"""Writes the resources the sources name and src/main/res lacks, in their plainest working form:
layouts with just the views a file looks up (typed as the file reads them), the ids, strings,
colours, dimensions, styles, and one solid placeholder shape per drawable or mipmap.
Never overwrites: a resource that exists, written by hand or by an earlier run, is kept.

usage: res-placeholders.py [source files...]   (default: every file under src/main/java)
"""
import os, re, struct, sys, zlib, hashlib

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC, RES = os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'src/main/res')
ANDROID = {'TextView', 'Button', 'ImageView', 'EditText', 'LinearLayout', 'RelativeLayout', 'FrameLayout',
           'CheckBox', 'RadioButton', 'RadioGroup', 'ScrollView', 'SeekBar', 'ProgressBar', 'Switch', 'RatingBar',
           'HorizontalScrollView', 'ImageButton', 'Space', 'View', 'WebView', 'ViewStub', 'SurfaceView',
           'TextureView', 'ListView', 'GridView', 'Spinner', 'ToggleButton', 'ViewFlipper', 'VideoView'}
PREFIX = [('cet', 'com.obnevio.general_framework.widget.ClearEditText'), ('tv', 'TextView'), ('btn', 'Button'),
          ('bt', 'Button'), ('iv', 'ImageView'), ('img', 'ImageView'), ('et', 'EditText'), ('edt', 'EditText'),
          ('rv', 'androidx.recyclerview.widget.RecyclerView'), ('ll', 'LinearLayout'), ('rl', 'RelativeLayout'),
          ('fl', 'FrameLayout'), ('frame', 'FrameLayout'), ('cl', 'androidx.constraintlayout.widget.ConstraintLayout'),
          ('ctl', 'androidx.constraintlayout.widget.ConstraintLayout'), ('cb', 'CheckBox'), ('rb', 'RadioButton'),
          ('rg', 'RadioGroup'), ('wv', 'WebView'), ('sb', 'SeekBar'), ('pb', 'ProgressBar'), ('view', 'View'),
          ('line', 'View'), ('sv', 'ScrollView')]
CONTAINERS = ('Layout', 'RecyclerView', 'WebView', 'ViewPager', 'ScrollView', 'MapView', 'FrameLayout')


def strip(text):
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    return re.sub(r'//[^\n]*', '', text)


def imports(text):
    return {m.group(2): m.group(1) + m.group(2) for m in re.finditer(r'^import\s+([\w.]+\.)(\w+)', text, re.M)}


def qualify(t, imp, pkg):
    t = t.split('<')[0]
    if '.' in t or t in ANDROID:
        return t
    if t in imp:
        return imp[t]
    if t in ('ConstraintLayout', 'Group'):
        return 'androidx.constraintlayout.widget.' + t
    if t in ('RecyclerView',):
        return 'androidx.recyclerview.widget.RecyclerView'
    if t == 'NestedScrollView':
        return 'androidx.core.widget.NestedScrollView'
    return pkg + '.' + t if pkg else 'View'


def by_prefix(name):
    head = name.split('_')[0].lower()
    for p, t in PREFIX:
        if head == p:
            return t
    return None


def humanize(name):
    return re.sub(r'\s+', ' ', name.replace('_', ' ')).strip()


def scan(path):
    raw = open(path, encoding='utf-8').read()
    text = strip(raw)
    pkg = (re.search(r'^package\s+([\w.]+)', text, re.M) or [None, ''])[1]
    imp = imports(text)
    ids = {}

    def put(i, t):
        if t and (ids.get(i) in (None, 'View', 'TextView') or t not in ('View',)):
            if ids.get(i) is None or ids[i] in ('View', 'TextView'):
                ids[i] = t

    for m in re.finditer(r'findViewById\s*<\s*([\w.]+)\s*>\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', text):
        put(m.group(2), qualify(m.group(1), imp, pkg))
    for m in re.finditer(r'findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)\s*as\??\s*([\w.]+)', text):
        put(m.group(1), qualify(m.group(2), imp, pkg))
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', text):
        put(m.group(2), qualify(m.group(1), imp, pkg))
    for m in re.finditer(r'\b([A-Z]\w*)\s+\w+\s*=\s*[\w.()]*findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', text):
        put(m.group(2), qualify(m.group(1), imp, pkg))
    for m in re.finditer(r'getView\s*<\s*([\w.]+)\s*>\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', text):
        put(m.group(2), qualify(m.group(1), imp, pkg))
    for m in re.finditer(r'\bR\.id\.(\w+)', text):
        if m.group(1) not in ids:
            ids[m.group(1)] = by_prefix(m.group(1)) or 'TextView'
    synth = re.findall(r'kotlinx\.android\.synthetic\.main\.(\w+)\.', text)
    if synth:
        declared = set(re.findall(r'\b(?:val|var|fun|class|object)\s+(\w+)', text)) | set(
            re.findall(r'[(,]\s*(\w+)\s*:', text))
        body = re.sub(r'"(?:\\.|[^"\\])*"', '""', text)
        for m in re.finditer(r'(?<![.\w])([a-z][a-zA-Z0-9]*_[a-zA-Z0-9_]+)\b(?=\s*(\?|!!)?\.)', body):
            n = m.group(1)
            if n in declared or n in ids:
                continue
            after = body[m.end():m.end() + 60]
            t = by_prefix(n)
            if re.match(r'\s*(\?|!!)?\.(isChecked|setOnCheckedChangeListener)', after):
                t = t if t in ('CheckBox', 'RadioButton', 'Switch') else 'CheckBox'
            elif re.match(r'\s*(\?|!!)?\.(adapter|layoutManager|addItemDecoration)', after):
                t = 'androidx.recyclerview.widget.RecyclerView'
            elif re.match(r'\s*(\?|!!)?\.(loadUrl|settings|webViewClient|webChromeClient)', after):
                t = 'WebView'
            elif re.match(r'\s*(\?|!!)?\.(setImageResource|setImageBitmap|setImageDrawable)', after):
                t = 'ImageView'
            elif re.match(r'\s*(\?|!!)?\.(addTextChangedListener|setSelection|hint)', after) and t not in (
                    'com.obnevio.general_framework.widget.ClearEditText',):
                t = 'EditText'
            elif re.match(r'\s*(\?|!!)?\.(text|setText|setTextColor|textSize|typeface)', after) and t not in (
                    'TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton',
                    'com.obnevio.general_framework.widget.ClearEditText'):
                t = 'TextView'
            ids[n] = t or 'TextView'
    layouts = []
    for m in re.finditer(r'\bR\.layout\.(\w+)', text):
        layouts.append((m.group(1), text.count('\n', 0, m.start())))
    main = None
    m = re.search(r'(?:getLayoutResId|layoutId|getLayoutId|layoutResId)\b[^{=]*[{=]\s*(?:return\s+)?(?:[\w.]+\.)?R\.layout\.(\w+)', text)
    if m:
        main = m.group(1)
    for s in synth:
        layouts.append((s, -1))
        main = main or s
    refs = {}
    for typ in ('string', 'color', 'drawable', 'mipmap', 'dimen', 'style', 'raw', 'array'):
        refs[typ] = set(re.findall(r'\bR\.%s\.(\w+)' % typ, text))
    lines = text.split('\n')
    id_lines = {i: [k for k, l in enumerate(lines) if re.search(r'\b%s\b' % re.escape(i), l)] for i in ids}
    clicked = {i for i, ks in id_lines.items()
               if any(re.search(r'clicks\(\)|setOnClickListener|\.id\s*==', '\n'.join(lines[k:k + 2])) for k in ks)}
    for i, t in ids.items():
        if t == 'View' and not re.search(r'line|divider', i):
            ids[i] = by_prefix(i) if by_prefix(i) not in (None, 'View') else 'TextView'
    return dict(ids=ids, clicked=clicked, layouts=layouts, main=main, refs=refs, id_lines=id_lines, synth=set(synth))


def png(path, rgb, w=24, h=24):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)


PALETTE = [(0x1E, 0x6F, 0xE8), (0xFF, 0x8A, 0x00), (0x2E, 0xB8, 0x72), (0xE8, 0x4A, 0x3C), (0x8E, 0x5C, 0xD8),
           (0x00, 0x9A, 0xA8), (0x9A, 0x9A, 0x9A), (0xD8, 0xB0, 0x00)]


def colour_of(name):
    m = re.search(r'([0-9a-fA-F]{6})$', name)
    if m:
        return '#' + m.group(1).upper()
    if 'white' in name:
        return '#FFFFFF'
    if 'black' in name:
        return '#222222'
    if 'bg' in name or 'background' in name:
        return '#F5F6F8'
    c = PALETTE[int(hashlib.md5(name.encode()).hexdigest(), 16) % len(PALETTE)]
    return '#%02X%02X%02X' % c


def existing(typ):
    """names already defined in src/main/res for a values type, or as files for a file type"""
    names = set()
    if typ in ('layout', 'drawable', 'mipmap', 'raw'):
        for d in os.listdir(RES) if os.path.isdir(RES) else []:
            if d == typ or d.startswith(typ + '-'):
                names |= {os.path.splitext(f)[0].split('.')[0] for f in os.listdir(os.path.join(RES, d))}
        return names
    vals = os.path.join(RES, 'values')
    for f in os.listdir(vals) if os.path.isdir(vals) else []:
        s = open(os.path.join(vals, f), encoding='utf-8').read()
        names |= set(re.findall(r'<%s\b[^>]*name="(\w+)"' % ('item' if typ == 'id' else typ.replace('array', 'string-array')), s))
    return names


def view_xml(i, t, clicked, indent='    '):
    w, h = 'match_parent', 'wrap_content'
    if any(t.endswith(c) for c in CONTAINERS) or t == 'View' and not i.startswith(('line', 'view_line')):
        h = '200dp' if not t.endswith(('LinearLayout', 'RelativeLayout', 'ConstraintLayout')) else 'wrap_content'
    if t.endswith(('RecyclerView', 'WebView', 'ViewPager', 'MapView')):
        h = '0dp'
    attrs = ['android:id="@+id/%s"' % i, 'android:layout_width="%s"' % w,
             'android:layout_height="%s"' % h]
    if h == '0dp':
        attrs.append('android:layout_weight="1"')
    if t.endswith('Button') or t == 'Button':
        attrs.append('android:text="%s"' % humanize(re.sub(r'^(btn|bt)_(\w+?_)?', '', i)) or i)
    if t in ('TextView', 'CheckBox', 'RadioButton') and i in clicked:
        attrs.append('android:text="%s"' % humanize(re.sub(r'^[a-z]+_', '', i)))
    if t == 'ImageView':
        attrs.append('android:src="@drawable/placeholder_image"')
    if t.split('.')[-1] == 'Group':
        return ''
    return '%s<%s\n%s    %s />\n' % (indent, t, indent, ('\n%s    ' % indent).join(attrs))


def bound_layouts():
    """layouts that generated data-binding classes inflate: they need the binding tags, not this"""
    names = set()
    for r, _, fs in os.walk(SRC):
        for f in fs:
            s = open(os.path.join(r, f), encoding='utf-8').read()
            names |= set(re.findall(r'"layout/(\w+)_0"', s))
            if '/databinding' in r:
                names |= set(re.findall(r'R\.layout\.(\w+)', s))
    return names


def main(paths):
    scans = {p: scan(p) for p in paths}
    layout_ids, orphans = {}, {}
    clicked = set().union(*(s['clicked'] for s in scans.values()))
    for p, s in scans.items():
        names = [l for l, _ in s['layouts']]
        for i, t in s['ids'].items():
            targets = []
            for l, line in s['layouts']:
                if l == s['main'] or line < 0:
                    continue
                if any(abs(k - line) <= 12 for k in s['id_lines'][i]):
                    targets.append(l)
            if not targets and (s['main'] or names):
                targets = [s['main'] or names[0]]
            if i in {x for x in s['ids']} and s['synth'] and t:
                targets = sorted(set(targets) | s['synth']) if not targets else targets
            for l in targets:
                cur = layout_ids.setdefault(l, {})
                if cur.get(i) in (None, 'TextView', 'View'):
                    cur[i] = t
            if not targets:
                orphans[i] = t
        for l in names:
            layout_ids.setdefault(l, {})
    have = existing('layout') | bound_layouts()
    out = os.path.join(RES, 'layout')
    os.makedirs(out, exist_ok=True)
    made = 0
    for l, ids in sorted(layout_ids.items()):
        if l in have:
            continue
        body = ''.join(view_xml(i, t, clicked) for i, t in sorted(ids.items()))
        groups = [i for i, t in ids.items() if t.split('.')[-1] == 'Group']
        root = 'LinearLayout'
        if groups:
            root = 'androidx.constraintlayout.widget.ConstraintLayout'
            body = body + ''.join('    <androidx.constraintlayout.widget.Group\n        android:id="@+id/%s"\n'
                                  '        android:layout_width="wrap_content"\n        android:layout_height="wrap_content" />\n' % g
                                  for g in groups)
        xml = ('<?xml version="1.0" encoding="utf-8"?>\n<%s xmlns:android="http://schemas.android.com/apk/res/android"\n'
               '    android:layout_width="match_parent"\n    android:layout_height="match_parent"%s>\n%s</%s>\n'
               % (root, '\n    android:orientation="vertical"' if root == 'LinearLayout' else '', body, root))
        open(os.path.join(out, l + '.xml'), 'w').write(xml)
        made += 1
    in_layouts = {i for ids in layout_ids.values() for i in ids}
    for f in os.listdir(out):
        in_layouts |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(out, f)).read()))
    vals = os.path.join(RES, 'values')
    os.makedirs(vals, exist_ok=True)

    def append(fname, typ, entries):
        have_names = existing(typ)
        new = [(n, v) for n, v in sorted(entries.items()) if n not in have_names]
        if not new:
            return 0
        path = os.path.join(vals, fname)
        s = open(path).read() if os.path.exists(path) else '<resources>\n</resources>\n'
        add = ''.join(v for _, v in new)
        s = s.replace('</resources>', add + '</resources>')
        open(path, 'w').write(s)
        return len(new)

    refs = {k: set() for k in ('string', 'color', 'drawable', 'mipmap', 'dimen', 'style', 'raw', 'array')}
    for s in scans.values():
        for k in refs:
            refs[k] |= s['refs'][k]
    n = append('ids.xml', 'id', {i: '    <item name="%s" type="id" />\n' % i for i in orphans if i not in in_layouts})
    n += append('strings.xml', 'string', {i: '    <string name="%s">%s</string>\n' % (i, humanize(i)) for i in refs['string']})
    n += append('colors.xml', 'color', {i: '    <color name="%s">%s</color>\n' % (i, colour_of(i)) for i in refs['color']})

    def dimen(i):
        m = re.search(r'(\d+)$', i)
        return '    <dimen name="%s">%s%s</dimen>\n' % (i, m.group(1) if m else '16', 'sp' if 'text' in i or 'sp' in i else 'dp')
    n += append('dimens.xml', 'dimen', {i: dimen(i) for i in refs['dimen']})
    n += append('styles.xml', 'style', {i: '    <style name="%s" parent="Theme.AppCompat.Light.Dialog">\n'
                                           '        <item name="windowNoTitle">true</item>\n    </style>\n' % i
                                        for i in refs['style']})
    n += append('arrays.xml', 'array', {i: '    <string-array name="%s">\n    </string-array>\n' % i for i in refs['array']})
    for typ in ('drawable', 'mipmap'):
        have = existing(typ)
        for i in sorted(refs[typ] | ({'placeholder_image'} if typ == 'drawable' else set())):
            if i not in have:
                c = colour_of(i).lstrip('#')
                png(os.path.join(RES, typ if typ == 'drawable' else 'mipmap-xxhdpi', i + '.png'),
                    (int(c[0:2], 16), int(c[2:4], 16), int(c[4:6], 16)))
                n += 1
    print('res-placeholders: %d layouts, %d other resources written' % (made, n))


if __name__ == '__main__':
    files = sys.argv[1:] or [os.path.join(r, f) for r, _, fs in os.walk(SRC) for f in fs
                             if f.endswith(('.kt', '.java')) and '/databinding' not in r and '/tencent/' not in r]
    main(files)
