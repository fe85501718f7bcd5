#!/usr/bin/env bash
# Builds the C stand-ins of the native libraries with gcc for this machine (called by Maven, see pom.xml):
#  - all device stand-ins (every .c here but SimpleLame.c) as one library, libdevstub.so, and under every name
#    that System.loadLibrary asks for (JniEnums.getLib's names, Dmm's "dmm", HdVideo's "HDVideoJni") an empty
#    library that needs it: the JVM finds each native method in libdevstub.so through any of them, and all
#    share one state (copies would each keep their own);
#  - SimpleLame.c, linked with Debian's libmp3lame, as libmp3lame.so (AudioRecorder loads "mp3lame").
# The libraries land in <builddir>/native-libs; the tests' device folder <builddir>/device starts empty.
# Usage: build.sh <builddir> <java.home>
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
OUT=$1/native-libs
JDK=$2
[ -f "$JDK/include/jni.h" ] || JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
command -v gcc >/dev/null || { echo "need: apt-get install gcc libmp3lame-dev" >&2; exit 1; }
rm -rf "$OUT" "$1/device"
mkdir -p "$OUT" "$1/device"
CFLAGS=(-shared -fPIC -O2 -Wall -Wno-unused-parameter -I"$JDK/include" -I"$JDK/include/linux")
gcc "${CFLAGS[@]}" -Wl,-soname,libdevstub.so -o "$OUT/libdevstub.so" $(ls "$HERE"/*.c | grep -v /SimpleLame.c) -lpthread
for name in dmm A10_seriaTool wlt_uart_jni color_bar_jni wlt_colorBar_jni wlt_phypara_jni k12_gpio_jni a64_gpio_jni \
            rk3288_gpio_jni i2c-jni serial_port wlt_tdr_jni wlt_property HDVideoJni; do
  gcc -shared -fPIC -x c /dev/null -o "$OUT/lib$name.so" -Wl,--no-as-needed -L"$OUT" -ldevstub -Wl,-rpath,'$ORIGIN'
done
gcc "${CFLAGS[@]}" -o "$OUT/libmp3lame.so" "$HERE/SimpleLame.c" -lmp3lame
