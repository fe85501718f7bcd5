#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs.
#  1-3. tools/AarPrep.java: explode each AAR into target/aar/<name>/ (Maven has no 'aar' unarchiver), put the
#       classes of classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test AARs),
#       jetifying android.support.* references (old support-library AARs such as vlayout) to androidx on the way
#  4. patch library res constructs that aapt v1 cannot read (aapt2-era syntax)
#  5. compile app + library res with Debian's aapt (v1) against Android 10 framework-res:
#     app R.java -> target/generated-sources/r, resource APK (+assets) -> target/resources.ap_, symbols -> target/R.txt
#  6. tools/RGen.java: library R classes (androidx.appcompat.R, ...) with their own symbols and the final ids
#     (the app R is also written as com.mireren.androidxcommon.R: the shared part of the app reads its ids there)
# Usage: android-prep.sh <basedir> <builddir>
set -euo pipefail
shopt -s nullglob
export LC_ALL=C   # stable glob order -> stable -S order and ids on every machine
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

CP="$OUT/build-tools/asm.jar:$OUT/build-tools/asm-commons.jar:$OUT/build-tools/asm-tree.jar"
rm -rf "$OUT/aar" "$OUT/aar-test"
java -cp "$CP" "$BASE/tools/AarPrep.java" "$OUT/aar-files/main" "$OUT/aar" "$OUT/classes"
java -cp "$CP" "$BASE/tools/AarPrep.java" "$OUT/aar-files/test" "$OUT/aar-test" "$OUT/test-classes"

# aapt v1 cannot read some aapt2-era constructs found in library values XML; rewrite them in place:
#   <id name="x"/>                               -> <item type="id" name="x"/>
#   <attr name="android:foo" format="..."/>      -> <attr name="android:foo"/>  (redeclaring a framework attr)
fix_res() {
  find "$@" -path '*/res/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+([^>]*?)\s*format="[^"]*"([^>]*name="android:[^"]+"[^>]*)>}{<attr $1$2>}g;
      s{<attr\s+([^>]*name="android:[^"]+"[^>]*?)\s*format="[^"]*"([^>]*)>}{<attr $1$2>}g;
    '
  # aapt v1 rejects forward references "@id/x" to ids first declared later: declare them on use
  find "$@" -path '*/res/layout*/*.xml' -type f -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
}

fix_res "$OUT/aar"

RDIR=$OUT/generated-sources/r
rm -rf "$RDIR"; mkdir -p "$RDIR"
args=(-S "$BASE/src/main/res")
# the stand-in of the loading-dialog library keeps its resources (and gets its R) here, see stubs/
args+=(-S "$BASE/stubs/res")
# assets go into the resource APK too: Robolectric 4.18 reads assets from android_resource_apk
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
for d in "$OUT"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "${d%/}/res"); fi
done
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${args[@]}" \
  --extra-packages com.mireren.androidxcommon:com.android.tu.loadingdialog \
  -J "$RDIR" \
  -F "$OUT/resources.ap_" \
  --output-text-symbols "$OUT"
{ set +x; } 2>/dev/null
# library R classes (androidx.appcompat.R, ...) with only their own symbols, final ids from the app's R.txt
java "$BASE/tools/RGen.java" "$OUT/R.txt" "$OUT/aar" "$RDIR"
