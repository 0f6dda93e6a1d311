#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build with no Gradle and no Android SDK.
# Run by exec-maven-plugin at generate-sources, after maven-dependency-plugin wrote the
# lists of AAR files (target/android/aars-all.txt, target/android/aars-main.txt).
#
#   tools/android-res.sh BASEDIR BUILD_DIR APP_PACKAGE [LSTAR_SHIM=true|false]
#
# Needs: aapt and android-framework-res (Debian packages), unzip, perl, awk.
# ANDROID_FRAMEWORK_RES may name another framework-res.apk.
# Produces:
#   BUILD_DIR/classes/...                  classes of every main AAR (classes.jar, libs/*.jar)
#   BUILD_DIR/test-classes/...             classes of test-only AARs (androidx.test:monitor ...)
#   BUILD_DIR/android/resources.ap_        compiled resources + manifest (Robolectric's apk)
#   BUILD_DIR/android/R.txt                every symbol with its final id
#   BUILD_DIR/generated-sources/android/   R.java of the app and of each library package
set -euo pipefail

BASE=$1
OUT=$2
PKG=$3
LSTAR_SHIM=${4:-false}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$OUT/android
GEN=$OUT/generated-sources/android

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# API level of the framework resources that aapt links against (29 on Debian 12).
FW_API=$(aapt dump badging "$FRAMEWORK" 2>/dev/null | sed -n "s/^package: .*versionCode='\([0-9]*\)'.*/\1/p")
FW_API=${FW_API:-29}

rm -rf "$A/aar" "$A/res" "$GEN" "$A/resources.ap_"
mkdir -p "$A/aar" "$A/res" "$GEN" "$OUT/classes" "$OUT/test-classes"

# aapt v1 rejects some things that aapt2 (AGP) accepts. Rewrite a copy of each res dir:
#  - <id name="x"/> in values          -> <item type="id" name="x"/>
#  - <attr name="android:x" format=".."/> inside declare-styleable: drop the format
#    (aapt v1 takes it for a redefinition of the framework attribute)
#  - <dimen name="x">30%</dimen> (aapt2 takes fractions as dimens) -> <item type="dimen" format="fraction">
#  - "@id/x" in layouts etc. before "@+id/x" is declared (forward reference) -> "@+id/x"
#  - drop folders qualified with an API level above the framework's (-v30 and up against
#    Debian 12's API 29): they name framework resources that aapt cannot find
prep_res() { # src dst
  cp -r "$1" "$2"
  local d n
  for d in "$2"/*-v*; do   # the version qualifier always comes last: values-night-v31
    n=${d##*-v}
    if [[ $n =~ ^[0-9]+$ ]] && (( n > FW_API )); then rm -rf "$d"; fi
  done
  find "$2" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g;
    s{<attr\s+(name="android:[^"]*")\s+format="[^"]*"}{<attr $1}g;
    s{<dimen\s+name="([^"]+)"\s*>(\s*-?[\d.]+%p?\s*)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  find "$2" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  expand_macros "$2"
}

# aapt2's <macro name="m">value</macro> (material 1.9+): replace each @macro/m by its value.
expand_macros() { # resdir
  grep -rlq '<macro' "$1" 2>/dev/null || return 0
  perl -e '
    use strict; use warnings; use File::Find;
    my (%m, @files);
    find(sub { push @files, $File::Find::name if /\.xml$/ }, $ARGV[0]);
    my $read = sub { open my $h, "<", $_[0] or die "$_[0]: $!"; local $/; my $s = <$h>; $s };
    for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
      my $s = $read->($f);
      while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 }
    }
    for (1 .. 10) {   # macros may name macros
      my $n = 0;
      for my $k (keys %m) { $n += ($m{$k} =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge) }
      last unless $n;
    }
    for my $f (@files) {
      my $s = $read->($f); my $o = $s;
      $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*\n?}{}gs;
      $s =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"}ge;
      if ($s ne $o) { open my $w, ">", $f or die; print $w $s; close $w }
    }' "$1"
}

# 1. Unpack the AARs; classes go where javac, kotlinc and Surefire already look.
tr ':' '\n' < "$A/aars-main.txt" | sed '/^$/d' > "$A/main.lst"
tr ':' '\n' < "$A/aars-all.txt" | sed '/^$/d' > "$A/all.lst"
S_ARGS=()
R_PKGS=()
while read -r aar; do
  # <last part of the group dir>-<artifact>-<version>, e.g. core-core-1.6.0 for androidx.core:core
  name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
  d=$A/aar/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  dest=$OUT/test-classes
  grep -qxF "$aar" "$A/main.lst" && dest=$OUT/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    prep_res "$d/res" "$A/res/$name"
    S_ARGS+=(-S "$A/res/$name")
  fi
  if [ -s "$d/R.txt" ]; then
    lib_pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    cat "$d/R.txt" >> "$A/aar/$lib_pkg.R.txt"
    R_PKGS+=("$lib_pkg")
  fi
done < "$A/all.lst"
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF" \
      "$OUT/classes/module-info.class" "$OUT/test-classes/module-info.class"

# Optional: a second framework package that adds android:attr/lStar (API 31) at its real id
# 0x01010647, so that androidx.core 1.7+ (ColorStateListItem) links against API 29.
INCLUDES=(-I "$FRAMEWORK")
if [ "$LSTAR_SHIM" = true ] && (( FW_API < 31 )); then
  sh_dir=$A/lstar-shim
  mkdir -p "$sh_dir/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$sh_dir/AndroidManifest.xml"
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$sh_dir/res/values/attrs.xml"
  aapt package -f -x -M "$sh_dir/AndroidManifest.xml" -S "$sh_dir/res" -I "$FRAMEWORK" -F "$sh_dir/shim.apk" 2>&1 \
    | grep -v 'entry count inconsistent' || true
  INCLUDES+=(-I "$sh_dir/shim.apk")
fi

# 2. Compile the app's resources over the libraries' ones (first -S wins), link against
#    Debian's framework-res.apk (API 29), write the app R.java, R.txt and the resource apk.
APP_RES=$BASE/src/main/res
prep_res "$APP_RES" "$A/res/_app"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$A/res/_app" "${S_ARGS[@]}" \
  "${INCLUDES[@]}" \
  -J "$GEN" --output-text-symbols "$A" \
  -F "$A/resources.ap_" 2>&1 | { grep -v 'entry count inconsistent' || true; }

# 3. One R class per library package, holding the symbols its R.txt names, with the
#    final ids from the app's R.txt (what AGP does; aapt's --extra-packages would copy
#    every symbol into every package: 60 MB of Java).
for lib_pkg in $(printf '%s\n' "${R_PKGS[@]}" | sort -u); do
  [ "$lib_pkg" = "$PKG" ] && continue
  dir=$GEN/$(echo "$lib_pkg" | tr . /)
  mkdir -p "$dir"
  awk -v pkg="$lib_pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; kind[k] = $1; next }
    { k = $2 " " $3
      if (!(k in val) || (k in seen)) next
      seen[k] = 1
      if (!($2 in body)) { order[++n] = $2; body[$2] = "" }
      body[$2] = body[$2] "    public static final " kind[k] " " $3 " = " val[k] ";\n" }
    END {
      printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= n; i++)
        printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      print "}" }' "$A/R.txt" "$A/aar/$lib_pkg.R.txt" > "$dir/R.java"
done
echo "android-res: framework API $FW_API, $(wc -l < "$A/all.lst") AARs, $(( ${#S_ARGS[@]} / 2 )) with res, $(printf '%s\n' "${R_PKGS[@]}" | sort -u | wc -l) library R classes"
