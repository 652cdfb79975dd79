#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars (classes into target/classes, Jetifier over the
# android.support ones), then compiles the app's and the libraries' resources with Debian's aapt into
# target/resources.ap_ and the R classes, and writes the config through which Robolectric loads them.
set -e
M2="$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
JETIFIER_CP=""
for jar in com/android/tools/build/jetifier/jetifier-processor/1.0.0-beta10/jetifier-processor-1.0.0-beta10 \
    com/android/tools/build/jetifier/jetifier-core/1.0.0-beta10/jetifier-core-1.0.0-beta10 \
    org/ow2/asm/asm/8.0.1/asm-8.0.1 org/ow2/asm/asm-util/8.0.1/asm-util-8.0.1 org/ow2/asm/asm-commons/8.0.1/asm-commons-8.0.1 \
    org/ow2/asm/asm-tree/8.0.1/asm-tree-8.0.1 org/ow2/asm/asm-analysis/8.0.1/asm-analysis-8.0.1 org/jdom/jdom2/2.0.6/jdom2-2.0.6 \
    org/jetbrains/kotlin/kotlin-stdlib/1.3.71/kotlin-stdlib-1.3.71 com/google/code/gson/gson/2.8.0/gson-2.8.0; do
    JETIFIER_CP="$JETIFIER_CP:$M2/$jar.jar"
done
RES_DIRS=""
PACKAGES="stark.common.api"
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        if [[ $name == refresh-* ]]; then
            mkdir -p $T/jetified
            java -cp "$JETIFIER_CP" build/Jetify.java "$aar" "$T/jetified/$name.aar"
            aar="$T/jetified/$name.aar"
        fi
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'; done
        # aapt v1 reads no <id name="x"/> in values
        [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    if [ -d "$dir/res" ]; then
        RES_DIRS="$RES_DIRS -S $dir/res"
        PACKAGES="$PACKAGES:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
    fi
done
rm -rf $T/aars
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK -S src/main/res $RES_DIRS \
    --custom-package meiying.bojian.jinhai --extra-packages "$PACKAGES" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=meiying.bojian.jinhai
PROPS
