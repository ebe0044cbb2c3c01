#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin): unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes into target/classes and makes every R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
res=()
mkdir -p target/aar target/classes target/generated-sources/r
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        # aapt 10 reads an id only in the <item type="id"> form.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/lovelyringphotoframes.ap_ \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate
