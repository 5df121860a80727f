#!/bin/bash
# Android resources and AARs for a plain-Maven build (run by exec-maven-plugin in generate-sources,
# in the project dir, after maven-dependency-plugin:build-classpath listed every resolved AAR,
# transitive ones too, in target/aars.txt (runtime scope) and target/aars-test.txt (test scope)).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test-only AARs)
#  2. aapt v1 links src/main/res + every AAR's res/ against Debian's API 29 framework-res.apk plus
#     target/fwext.apk, a stub of the public resources API 30-35 added (android:lStar,
#     @android:color/system_*, ...) at their real ids, read from android-all's android.R ($1 = its jar)
#     -> target/resources.ap_ and target/generated-sources/r: the app's R.java + one small R per AAR package
#  3. target/test-classes/com/android/tools/test_config.properties: tells Robolectric where they are
#  4. stubs/native-alg/*.c (the stand-in of the algorithm SDK's libnative-alg) -> target/native/libnative-alg.so
set -euo pipefail
AA=$1 T=$PWD/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() {  # $1 = .aar, $2 = where its classes go; sets $d = its unpacked folder
  d=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$1" -d "$d"
    if [ -d "$d/res" ]; then   # rewrite aapt2-only syntax for aapt v1
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?#<attr name="\2"#g' \
        -e 's#<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      perl -0777 -e 'my (%m, %t); for (@ARGV) { open my $h, "<", $_; $t{$_} = <$h>;   # expand <macro>s
          $m{$1} = $2 while $t{$_} =~ m#<macro name="([^"]+)">(.*?)</macro>#gs }
        for (@ARGV) { my $s = $t{$_}; $s =~ s#\s*<macro name="[^"]+">.*?</macro>##gs;
          $s =~ s#\@macro/(\w+)#$m{$1} // "\@macro/$1"#ge for 1..3;
          if ($s ne $t{$_}) { open my $h, ">", $_; print $h $s } }' $(grep -rl '@macro/\|<macro ' "$d/res" || true)
    fi
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$2"; done
}
res=() pkgs=()
main=$(tr ':' '\n' < "$T/aars.txt")
for a in $main; do
  unpack "$a" "$T/classes"
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  [ ! -s "$d/R.txt" ] || pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in $(tr ':' '\n' < "$T/aars-test.txt"); do   # test-only AARs, e.g. androidx.test:monitor
  grep -qxF "$a" <<< "$main" || unpack "$a" "$T/test-classes"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
# nothing changed since the last run: keep R.java and resources.ap_ (saves aapt and a javac rebuild)
[ -f "$T/resources.ap_" ] && [ -z "$(find src/main stubs/native-alg "$T/aars.txt" "$0" -newer "$T/resources.ap_" -not -path 'src/main/java*' | head -1)" ] && exit 0

if [ ! -f "$T/fwext.apk" ]; then   # stub "android" package: what API 29 lacks, at API 35 ids
  W=$T/fwext; mkdir -p "$W/res/values"
  aapt dump resources "$FW" | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:([a-z]+)\/([A-Za-z0-9_.]+):.*/\1 \2/p' > "$W/old"
  for t in attr color dimen drawable integer string bool id; do
    javap -constants -cp "$AA" "android.R\$$t" | sed -nE "s/.* int ([A-Za-z0-9_]+) = (-?[0-9]+);/$t \1 \2/p"
  done | awk 'NR==FNR { old[$1" "$2]; next } !($1" "$2 in old) {
      v["attr"] = "<attr name=\"%s\" format=\"reference|color|dimension|float|integer|boolean|fraction|string\"/>"
      v["color"] = "<color name=\"%s\">#0000</color>"; v["dimen"] = "<dimen name=\"%s\">0dp</dimen>"
      v["drawable"] = "<drawable name=\"%s\">#0000</drawable>"; v["integer"] = "<integer name=\"%s\">0</integer>"
      v["string"] = "<string name=\"%s\">x</string>"; v["bool"] = "<bool name=\"%s\">false</bool>"
      v["id"] = "<item type=\"id\" name=\"%s\"/>"
      printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>" v[$1] "\n", $1, $2, $3, $2 }
      BEGIN { print "<resources>" } END { print "</resources>" }' "$W/old" - > "$W/res/values/stubs.xml"
  echo '<manifest package="android"/>' > "$W/AndroidManifest.xml"
  aapt package -f -x -M "$W/AndroidManifest.xml" -S "$W/res" -F "$T/fwext.apk"
fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$FW" -I "$T/fwext.apk" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --output-text-symbols "$T" 2>&1 | { grep -v '^ResourceType W\|^warning: Package not found for resource #01' || true; }
# One R per AAR package whose inner classes inherit the app's: AAR bytecode reads e.g.
# androidx.core.R$attr.lStar and the JVM finds the field in the superclass com.example.proto.R$attr.
R=$T/generated-sources/r/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"
# the code also reads ids through these packages' R classes, whose AARs bring no R.txt of their own
for p in $(printf '%s\n' "${pkgs[@]}" androidx.transition androidx.legacy.v4 androidx.appcompat androidx.work | sort -u); do
  mkdir -p "$T/generated-sources/r/${p//.//}"
  { echo "package $p; public final class R {"
    sed -nE "s/^ *public static class ([a-z_]+) \{.*/  public static final class \1 extends $APP.R.\1 {}/p" "$R"; echo "}"
  } > "$T/generated-sources/r/${p//.//}/R.java"
done
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")   # JNI library, found through -Djava.library.path
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/native-alg/*.c -o "$T/native/libnative-alg.so" -lm
