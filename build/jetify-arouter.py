#!/usr/bin/env python3
"""Unpacks arouter-compiler's jar into a classes folder with the support-library Fragment type renamed to AndroidX's,
the rename Jetifier makes in an AndroidX build. Class files name types through length-prefixed UTF-8 constants, so the
constant is swapped whole. usage: jetify-arouter.py JAR OUT_DIR"""
import os, sys, zipfile

OLD, NEW = b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'

def constant(name):
    return b'\x01' + len(name).to_bytes(2, 'big') + name

jar, out = sys.argv[1], sys.argv[2]
renamed = 0
with zipfile.ZipFile(jar) as z:
    for entry in z.infolist():
        if entry.is_dir():
            continue
        data = z.read(entry)
        if entry.filename.endswith('.class') and constant(OLD) in data:
            data = data.replace(constant(OLD), constant(NEW))
            renamed += 1
        path = os.path.join(out, entry.filename)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)
if not renamed:
    sys.exit('no class of ' + jar + ' names ' + OLD.decode())
print(f'jetified {renamed} classes of {os.path.basename(jar)}')
