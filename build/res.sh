#!/usr/bin/env bash
# Run by pom.xml before compiling: unpacks the AARs that the dependency plugin copied to target/aar,
# puts their classes on the class path (target/classes) and links the app's and the libraries'
# resources with Debian's aapt into R.java (for the app, module_home and each library package) and
# the resource APK that Robolectric reads.
set -e
cd target
mkdir -p classes generated-sources/r test-classes/com/android/tools
dirs=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  [ -d "$dir/res" ] || continue
  # aapt v1 reads neither <id name="x"/>, nor format on android: attributes of a styleable, nor
  # "@id/" for ids that a library layout declares first.
  find "$dir/res" -name 'values*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  dirs+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.apk \
  --extra-packages "com.lansadex.module_home:com.bigkoo.pickerview:$(IFS=:; echo "${packages[*]}")"
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.apk
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_custom_package=com.lansadex.baseproject
PROPS
