#!/usr/bin/env bash
# Build step run by maven-antrun at generate-sources: unpacks the AARs that maven-dependency-plugin
# copied into target/aar (classes onto target/classes, res/ and package names for aapt), makes R for
# the app and every AAR package with aapt, writes Robolectric's test_config.properties and makes the
# TLS key store of the API stand-in (stubs/server) for the host names in stubs/hosts.
set -euo pipefail
base=$1; target=$2
classes=$target/classes; work=$target/aar-unpacked
mkdir -p "$classes" "$work" "$target/generated-sources/r"
res_args=(); pkgs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  $([ -d "$base/stubs/res" ] && echo -S "$base/stubs/res") "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.seltavio.shenjishangxueyuan
PROPS
store=$target/stub-server.p12
if [ -f "$base/stubs/hosts" ] && [ ! -f "$store" ]; then
  san=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' "$base/stubs/hosts")
  keytool -genkeypair -keystore "$store" -storetype PKCS12 -storepass stubserver -keypass stubserver \
    -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server -ext "SAN=$san" >/dev/null 2>&1
fi
