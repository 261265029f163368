#!/usr/bin/env bash
# Runs in generate-sources (from pom.xml), after maven-dependency-plugin copied every AAR
# to target/aars/{main,test}/*.aar. It
#  1. copies src/main/java, less the files that pom.xml's excluded.sources lists, to
#     target/generated-sources/app, the tree that kotlinc and javac compile;
#  2. unzips each AAR and puts its classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  3. runs aapt over the app's res/ plus every AAR's res/, producing target/app-res.apk, the
#     app's R.java and target/R.txt; then writes each library's R.java (only the symbols in
#     that AAR's R.txt, with the app's final ids);
#  4. writes com/android/tools/test_config.properties, which Robolectric reads.
# usage: android-prep.sh PACKAGE "EXCLUDED PATTERNS"
set -euo pipefail
pkg="$1"; excluded="$2"; out=target; fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$out/generated-sources/app" "$out/generated-sources/r"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/generated-sources/app"
set -f; patterns=($excluded); set +f  # the patterns as words, not expanded here
while IFS= read -r f; do
  for p in "${patterns[@]}"; do [[ $f == $p ]] && continue 2; done
  mkdir -p "$out/generated-sources/app/$(dirname "${f#src/main/java/}")"
  cp "$f" "$out/generated-sources/app/${f#src/main/java/}"
done < <(find src/main/java -type f \( -name '*.kt' -o -name '*.java' \))
res_args=(); extra=()
for scope in main test; do
  dest=$out/classes; [ $scope = test ] && dest=$out/test-classes
  for aar in "$out/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d="${aar%.aar}/"; rm -rf "$d"
    unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? = 11 ]  # 11: no libs/ or res/
    # aapt v1 fixes: <id name="x"/> (aapt2 shorthand) -> <item type="id" .../>; drop API 30+ framework
    # attributes unknown to the API 29 framework-res.apk that aapt links against; no format on a
    # framework attribute that a styleable names again; a fraction dimen as an item.
    # Resources for API 30 and above cannot link against that framework-res.apk: left out.
    [ -d "$d"res ] && find "$d"res -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    [ -d "$d"res ] && find "$d"res -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g; s#android:lStar="[^"]*"##g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # aapt2 lets a layout name an id before the view that declares it; aapt v1 wants @+id there.
    [ -d "$d"res ] && find "$d"res -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # aapt2 expands <macro> resources at compile time; aapt v1 knows none: put each value in place.
    [ -d "$d"res ] && grep -rqs '<macro ' "$d"res && find "$d"res -name '*.xml' -print0 | xargs -0 perl -0777 -e '
      my (%m, %s); for (@ARGV) { open my $h, "<", $_; $s{$_} = <$h>; $m{$1} = $2 while $s{$_} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
      for (@ARGV) { my $t = $s{$_}; $t =~ s/<macro name="[^"]+">[^<]*<\/macro>//g; $t =~ s/\@macro\/(\w+)/$m{$1}/g for 1..2;
        next if $t eq $s{$_}; open my $h, ">", $_; print $h $t }'
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$dest" -x 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]; }
    done
    [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && res_args+=(-S "$d"res)
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    [ -n "$p" ] && [ -f "$d"R.txt ] && extra+=("$p=$d"R.txt)
  done
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay --non-constant-id -m \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$fw" --output-text-symbols "$out" --extra-packages com.salesforce.android.smi.ui:app.res:app.ui:ui:app.chat.ui \
  -J "$out/generated-sources/r" -F "$out/app-res.apk"
# Library R classes: each AAR's own symbols (its R.txt) with the app's final ids (target/R.txt).
for e in "${extra[@]}"; do
  p=${e%%=*}; f="$out/generated-sources/r/${p//.//}/R.java"; [ -f "$f" ] && continue; mkdir -p "${f%/R.java}"
  # A styleable index of a dropped framework attribute (android:lStar) takes that of the library's own
  # attribute of the same name, which the library reads below API 31 anyway.
  awk -v pkg="$p" 'NR == FNR { k = $2 " " $3; v[k] = $1 " " $3 " = " substr($0, index($0, $4)); next }
    { k = $2 " " $3; a = k; sub(/_android_/, "_", a) }
    !(k in v) && a != k && (a in v) { split(v[a], p, " = "); v[k] = $1 " " $3 " = " p[2] }
    (k in v) && !seen[k]++ { f[$2] = f[$2] "    public static " v[k] ";\n" }
    END { printf "package %s;\npublic final class R {\n", pkg
          for (t in f) printf "  public static final class %s {\n%s  }\n", t, f[t]; print "}" }' "$out/R.txt" "${e#*=}" > "$f"
done
abs=$(pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_resource_apk=$abs/$out/app-res.apk
android_custom_package=$pkg
PROPS
