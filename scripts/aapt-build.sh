#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK, no Gradle).
#
# Called by maven-antrun-plugin in generate-sources as:  bash scripts/aapt-build.sh <basedir> <java> [<build dir>]
# Inputs (written in `initialize` by maven-dependency-plugin:build-classpath, in Maven's classpath order):
#   target/aapt/aars-main.txt   ':'-separated paths of the compile/runtime-scope .aar files
#   target/aapt/aars-test.txt   ':'-separated paths of the test-only .aar files (androidx.test:monitor, ...)
# Outputs:
#   target/classes/...                       classes.jar (+ libs/*.jar) of every main aar
#   target/test-classes/...                  classes.jar of every test-only aar
#   target/generated-sources/aapt/**/R.java  R of every library package that has an R.txt (its symbols, final
#                                            ids), except packages whose R.java is committed under src/main/java
#   target/aapt/resources.ap_                resources compiled by aapt1, ids pinned to the committed R.java values
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where the .ap_ is
# Needs: aapt, android-framework-res, unzip, awk, sed (apt-get install -y aapt android-framework-res unzip).
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
JAVA="${2:-java}"
MAIN="$BASE/src/main"
T="${3:-$BASE/target}"
W="$T/aapt"
GEN="$T/generated-sources/aapt"
AAPT="${AAPT:-aapt}"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"

for tool in "$AAPT" unzip awk sed; do
  command -v "$tool" >/dev/null || { echo "aapt-build: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aapt-build: $FRAMEWORK not found (apt-get install -y android-framework-res)" >&2; exit 1; }

APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -n1)

rm -rf "$W/aars" "$W/public" "$W/pass1" "$W/pass2" "$GEN"
mkdir -p "$W/aars" "$W/public/values" "$W/pass1" "$W/pass2" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# ---- committed R classes: src/main/java/**/R.java -> "type name 0xid" (styleables are derived, not pinned)
committed_pkgs=()
: > "$W/committed-ids.txt"
while IFS= read -r rfile; do
  committed_pkgs+=("$(sed -n 's/^package \([^;]*\);.*/\1/p' "$rfile" | head -n1)")
  awk '
    /static final class [a-z]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1); sub(/\{.*/, "", type) }
    type != "styleable" && /static( final)? int [A-Za-z0-9_]+ *= *-?[0-9]+ *;/ {
      line = $0; sub(/.*static( final)? int /, "", line); split(line, kv, /[ =;]+/)
      printf "%s %s 0x%08x\n", type, kv[1], kv[2]
    }' "$rfile" >> "$W/committed-ids.txt"
done < <(find "$MAIN/java" -name R.java | sort)
sort -u -o "$W/committed-ids.txt" "$W/committed-ids.txt"
if [ -n "$(awk '{print $1, $2}' "$W/committed-ids.txt" | uniq -d)" ]; then
  echo "aapt-build: a resource has two different ids in the committed R.java files:" >&2
  awk '{print $1, $2}' "$W/committed-ids.txt" | uniq -d >&2; exit 1
fi
is_committed() { local p; for p in "${committed_pkgs[@]}"; do [ "$p" = "$1" ] && return 0; done; return 1; }

# ---- unpack aars
unpack() { # <aar> <class output dir>; sets $dir
  dir="$W/aars/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2"; fi
  for jar in "$dir"/libs/*.jar; do if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi; done
}
res_args=(); lib_rtxt=()
IFS=: read -r -a main_aars <<< "$(cat "$W/aars-main.txt")"
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  unpack "$aar" "$T/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -s "$dir/R.txt" ] && ! is_committed "$pkg"; then lib_rtxt+=("$pkg=$dir/R.txt"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt2-only syntax that aapt1 rejects: <id name=".."/>, a format on android: attrs in declare-styleable,
    # and forward references "@id/x" to an id declared later in the same file.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
if [ -s "$W/aars-test.txt" ]; then
  IFS=: read -r -a test_aars <<< "$(cat "$W/aars-test.txt")"
  for aar in "${test_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$T/test-classes"; done
  rm -f "$T/test-classes/META-INF/MANIFEST.MF"
fi

assets_args=(); assets_dir="$W/assets"
if [ -d "$MAIN/assets" ]; then assets_dir="$MAIN/assets"; assets_args=(-A "$assets_dir"); else mkdir -p "$assets_dir"; fi

aapt_package() { # <public-xml dir or empty> <out dir> [extra args]
  local pub=$1 out=$2; shift 2
  set -- "$AAPT" package -f --auto-add-overlay --non-constant-id \
    -M "$MAIN/AndroidManifest.xml" -I "$FRAMEWORK" \
    ${pub:+-S "$pub"} -S "$MAIN/res" "${res_args[@]}" "${assets_args[@]}" \
    --output-text-symbols "$out" "$@"
  echo "$*" > "$out/aapt-command.txt"
  "$@"
}

# ---- pass 1: which resources exist at all (aapt rejects a <public> for an undefined name), by their real
# names (R.java says Theme_CarCity for style Theme.CarCity)
aapt_package "" "$W/pass1" -F "$W/pass1/resources.ap_"
"$AAPT" dump resources "$W/pass1/resources.ap_" | awk '$1 == "spec" && $2 == "resource" {
    name = $4; sub(/^[^:]*:/, "", name); sub(/:$/, "", name); split(name, tn, "/")
    java = tn[2]; gsub(/[.:-]/, "_", java); print tn[1], java, tn[2] }' | sort -u > "$W/pass1/defined.txt"

# ---- public.xml: every committed id whose resource exists; unpinned library resources fill the free slots.
# aapt1 aborts ("First type is not attr!") unless attr is type 0x01, but AAPT2 (which made the committed R)
# puts anim at 0x01 and attr later (0x04). So aapt gets the two type ids exchanged, and SwapResTypes.java
# exchanges them back in the .ap_ (the generated R.java/R.txt get the same textual swap).
awk 'NR == FNR { real[$1 " " $2] = $3; next }
     ($1 " " $2) in real { print $1, real[$1 " " $2], $3, $2 }' "$W/pass1/defined.txt" "$W/committed-ids.txt" > "$W/pinned.txt"
attr_t=$(awk '$1 == "attr" { print substr($3, 5, 2); exit }' "$W/committed-ids.txt")
attr_t=${attr_t:-01}
swap_ids() { # files...: exchange type 0x01 and the committed attr type in every 0x7fTTEEEE literal
  [ "$attr_t" = 01 ] && return 0
  sed -i -E -e "s/0x7f01([0-9a-f]{4})/0x7fSWAP\1/g" -e "s/0x7f${attr_t}([0-9a-f]{4})/0x7f01\1/g" \
    -e "s/0x7fSWAP([0-9a-f]{4})/0x7f${attr_t}\1/g" "$@"
}
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo "<!-- generated by scripts/aapt-build.sh from the committed R.java files; types 0x01 and 0x$attr_t exchanged for aapt1 -->"
  echo '<resources>'
  awk '{ printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", $1, $2, $3 }' "$W/pinned.txt"
  # aapt1 assigns public ids before it sees the @+id/ of layouts and menus: declare those ids as values too
  awk '$1 == "id" { printf "    <item type=\"id\" name=\"%s\" />\n", $2 }' "$W/pinned.txt"
  echo '</resources>'
} > "$W/public/values/public.xml"
swap_ids "$W/public/values/public.xml"
echo "aapt-build: pinned $(wc -l < "$W/pinned.txt") of $(wc -l < "$W/committed-ids.txt") committed R ids (the rest name no resource here)"

# ---- pass 2: the real .ap_, and R.txt with the final ids (aapt's own R.java for the app is not used)
aapt_package "$W/public" "$W/pass2" -J "$W/pass2" -F "$W/resources.ap_"
if [ "$attr_t" != 01 ]; then
  "$JAVA" "$BASE/scripts/SwapResTypes.java" "$W/resources.ap_" 1 "0x$attr_t"
  swap_ids "$W/pass2/R.txt"
fi

# ---- library R classes, as AGP makes them: the symbols of the aar's own R.txt, values from the final R.txt
# (aapt's --extra-packages would write every resource into every package: 25 x 2 MB of R.java here)
for entry in "${lib_rtxt[@]}"; do
  pkg=${entry%%=*}; out="$GEN/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { k = $1 " " $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); final[k] = v; next }
    # symbols of an older dependency version (material 1.4.0 was built on appcompat 1.1.0) that the resolved
    # versions no longer have are left out, as aapt --extra-packages would too
    !(($1 " " $2 " " $3) in final) { next }
    { t = $2; if (!(t in seen)) { seen[t] = 1; order[++n] = t }
      body[t] = body[t] sprintf("        public static %s %s = %s;\n", $1, $3, final[$1 " " $2 " " $3]) }
    END {
      printf "/* generated by scripts/aapt-build.sh from the aar R.txt and the final R.txt */\npackage %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= n; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
      print "}"
    }' "$W/pass2/R.txt" "${entry#*=}" > "$out"
done

# ---- check: every pinned resource got its committed id, and no id is used twice
awk 'NR == FNR { want[$1 " " $4] = $3; next }
     $1 == "int" && (($2 " " $3) in want) && want[$2 " " $3] != $4 {
       printf "aapt-build: %s/%s got %s, committed R says %s\n", $2, $3, $4, want[$2 " " $3]; bad = 1 }
     END { exit bad }' "$W/pinned.txt" "$W/pass2/R.txt"
echo "aapt-build: every one of the $(wc -l < "$W/pinned.txt") pinned ids matches its committed R.java value"
dups=$(awk '$1 == "int" && $2 != "styleable" { print $4 }' "$W/pass2/R.txt" | sort | uniq -d)
[ -z "$dups" ] || { echo "aapt-build: duplicate resource ids: $dups" >&2; exit 1; }

# ---- Robolectric (binary resources mode) finds the app through this file on the test classpath
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MAIN/AndroidManifest.xml
android_merged_assets=$assets_dir
android_resource_apk=$W/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "aapt-build: ${#main_aars[@]} aars, $(( ${#res_args[@]} / 2 )) res dirs, R for ${#lib_rtxt[@]} library packages -> $W/resources.ap_"
