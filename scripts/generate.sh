#!/usr/bin/env bash
# Run by the app module before it compiles. Gathers the sources that are in the build (src/main/java
# less the files named in kept-out.txt, and stubs/) into <target>/build-src, and makes the generated
# classes: R (Debian's aapt, for the app's package and each library package with resources), the
# resource package Robolectric loads (<target>/app.ap_), BR (the property ids of
# DataBinderMapperImpl and the @Bindable properties it lacks) and BuildConfig.
set -euo pipefail
target=$1 aars=$2 api_base_url=$3
root=$(cd "$(dirname "$0")/.." && pwd)
src=$target/build-src gen=$target/generated-sources/app
pkg=kr/co/dalnoria/player

rm -rf "$src" "$gen"
mkdir -p "$src" "$gen/$pkg"
cp -r "$root/src/main/java/." "$src/"
if [ -d "$root/stubs" ]; then
  (cd "$root/stubs" && find . \( -name '*.kt' -o -name '*.java' \) -exec cp --parents {} "$src/" \;)
fi
{ grep -v -e "^#" -e "^$" "$root/kept-out.txt" || true; } | sed 's#^src/main/java/##' | (cd "$src" && xargs -r rm -f)

libs=()
while read -r res; do libs+=(-S "$res"); done < "$aars/order.txt"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${libs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(paste -sd: "$aars/packages.txt"):com.tnkfactory.ad:io.selvedex.sdk:com.tnkfactory.offerrer" \
  -J "$gen" -F "$target/app.ap_"

{
  echo "package kr.co.dalnoria.player;"
  echo
  echo "/** Data-binding property ids, made by the build from DataBinderMapperImpl's table. */"
  echo "public class BR {"
  sed -n 's/^ *sKeys\.put(\([0-9]*\), "\([^"]*\)");/  public static final int \2 = \1;/p' "$root/src/main/java/$pkg/DataBinderMapperImpl.java"
  # and, after them, the @Bindable properties of the built sources that the table lacks
  find "$src" -name '*.kt' -o -name '*.java' | xargs perl -0777 -ne '
    print "$1\n" while /\@(?:get:)?Bindable\s+(?:(?:public|private|protected|internal|open|override|final|lateinit)\s+)*va[rl]\s+(\w+)/g;
    print lcfirst($2), "\n" while /\@Bindable\s+(?:public\s+)?[\w<>\[\]., ]+?\s+(get|is)([A-Z]\w*)\s*\(/g;' |
    sed -E 's/^is([A-Z])(.*)/&\n\l\1\2/' | sort -u |
    awk -v f="$root/src/main/java/$pkg/DataBinderMapperImpl.java" 'BEGIN { while ((getline l < f) > 0)
      if (match(l, /sKeys\.put\([0-9]+, "[^"]*"\)/)) { split(substr(l, RSTART, RLENGTH), a, /[(,"]/); n[a[4]] = 1; if (a[2] + 0 > m) m = a[2] + 0 } }
      !($0 in n) { printf "  public static final int %s = %d;\n", $0, ++m }'
  echo "}"
} > "$gen/$pkg/BR.java"

# The data-binding compiler makes this interface for each app; the app's adapters are all static, so it is empty.
mkdir -p "$gen/androidx/databinding"
echo "package androidx.databinding; public interface DataBindingComponent {}" > "$gen/androidx/databinding/DataBindingComponent.java"
# ...and this mapper, through which DataBindingUtil reaches the app's DataBinderMapperImpl (when that is in the build).
if [ -f "$src/$pkg/DataBinderMapperImpl.java" ]; then
  echo "package androidx.databinding; public class DataBinderMapperImpl extends MergedDataBinderMapper { DataBinderMapperImpl() { addMapper(new kr.co.dalnoria.player.DataBinderMapperImpl()); } }" > "$gen/androidx/databinding/DataBinderMapperImpl.java"
fi

cat > "$gen/$pkg/BuildConfig.java" <<JAVA
package kr.co.dalnoria.player;

/** Build settings, made by the build (scripts/generate.sh). */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "kr.co.dalnoria.player";
  public static final String BUILD_TYPE = "debug";
  public static final boolean FIREBASE_ANALYTICS_ENABLE = false;
  public static final boolean SELVEDEX_ENABLE = true;
  /** The REST server: the pom's api.base.url, the stand-in on this machine unless set otherwise (not a
   *  constant, so that classes compiled before another address was set read the new one). */
  public static final String API_BASE_URL = "$api_base_url".toString();
}
JAVA
