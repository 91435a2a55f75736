#!/usr/bin/env bash
# Unpacks each AAR that the aars module copied into <target>/aar-files to <target>/aars/<name>/ and
# applies the fix-ups that Debian's aapt (v1, framework API 29) needs on their resources. Writes
# <target>/aars/order.txt (the res folders in the pom's order) and packages.txt (the manifest
# package of every AAR with resources, for aapt's --extra-packages). Safe to run again.
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
out=$target/aars
mkdir -p "$out"
: > "$out/order.txt"
: > "$out/packages.txt"
for name in $(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar' "$here/../aars/pom.xml" | sed 's/<artifactId>\([^<]*\)<.*/\1/'); do
  aar=$target/aar-files/$name.aar
  dir=$out/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -q -o "$aar")
    [ -f "$dir/classes.jar" ] || (cd "$dir" && mkdir -p empty && jar cf classes.jar -C empty . && rmdir empty)
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
        -e '/<attr name="android:lStar"/d'
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      # aapt v1 refuses an attribute listed twice in one declare-styleable.
      python3 - "$dir/res" <<'PY'
import re, sys, pathlib
for f in pathlib.Path(sys.argv[1]).glob('values*/*.xml'):
    text = f.read_text(encoding='utf-8')
    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    if new != text:
        f.write_text(new, encoding='utf-8')
PY
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "$dir/res" >> "$out/order.txt"
    if [ -s "$dir/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$out/packages.txt"
    fi
  fi
done
