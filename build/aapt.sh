#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, test-only ones
# into target/test-classes), then lets aapt make R for the app and each library and package the
# resources and assets into target/resources.ap_. $1: the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")/.."
res=()
for aar in $(find target/aars -name '*.aar' | sort); do
    dir=target/aar/${aar#target/aars/}
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
    case "$aar" in
        */androidx/test/*) out=target/test-classes ;;
        *) out=target/classes ;;
    esac
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$out"
    # androidx res clashes with the support library's under aapt v1: androidx R comes from the same names.
    case "$aar" in
        */androidx/*) ;;
        *) [ ! -d "$dir/res" ] || res+=(-S "$dir/res") ;;
    esac
done
packages=com.qiblacompass.livewallpaper:android.support.v7.appcompat:android.support.design:android.support.compat
packages=$packages:android.support.coordinatorlayout:android.support.v7.cardview:android.support.v7.recyclerview
packages=$packages:android.support.transition:android.support.mediacompat:com.android.databinding.library
packages=$packages:com.android.databinding.library.baseAdapters:pub.devrel.easypermissions:androidx.core
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$1" \
    -S src/main/res "${res[@]}" -A src/main/assets -J target/generated-sources/r \
    --extra-packages "$packages" -F target/resources.ap_
