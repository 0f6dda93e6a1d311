#!/usr/bin/env bash
# Copies src/main/java and src/test/java to BUILD_DIR/staged/{main,test}/java, leaving out
# every file that a line of build-excludes.txt matches, so that kotlinc and javac compile
# only what compiles so far. Run by exec-maven-plugin in the profile "staged-sources",
# which build-excludes.txt switches on.
#
#   tools/stage-sources.sh BASEDIR BUILD_DIR
#
# build-excludes.txt: one bash glob per line, relative to BASEDIR; '*' also matches '/';
# '#' starts a comment. Examples:
#   src/main/java/dialog/*                 every file under that folder
#   src/main/java/conm/file/box/ui/*Activity.kt
#   src/test/java/com/example/OldTest.kt
set -euo pipefail
BASE=$1
OUT=$2
LIST=${EXCLUDES_FILE:-$BASE/build-excludes.txt}
patterns=()
if [ -f "$LIST" ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}; line=$(echo "$line" | xargs)   # strip comment and blanks
    [ -n "$line" ] && patterns+=("$line")
  done < "$LIST"
fi
kept=0; left=0
for root in main test; do
  src=src/$root/java
  dst=$OUT/staged/$root/java
  rm -rf "$dst"; mkdir -p "$dst"
  [ -d "$BASE/$src" ] || continue
  while IFS= read -r -d '' f; do
    rel=${f#"$BASE"/}
    skip=false
    for p in "${patterns[@]+"${patterns[@]}"}"; do
      # shellcheck disable=SC2053
      if [[ $rel == $p ]]; then skip=true; break; fi
    done
    if $skip; then left=$((left + 1)); continue; fi
    mkdir -p "$dst/$(dirname "${rel#"$src"/}")"
    cp "$f" "$dst/${rel#"$src"/}"
    kept=$((kept + 1))
  done < <(find "$BASE/$src" -type f -print0)
done
echo "stage-sources: $kept files staged, $left left out by build-excludes.txt"
