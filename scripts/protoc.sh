#!/usr/bin/env bash
# Generates the protobuf-nano classes (MideVexProto, RTBProto, Report, News, Weather) from src/main/proto into
# target/generated-sources/proto with the protoc that maven-dependency-plugin copied to target/protoc.
# Usage: protoc.sh <basedir> <build-dir>
set -euo pipefail
base=$1
build=$2
out=$build/generated-sources/proto
chmod +x "$build/protoc/protoc.exe"
rm -rf "$out"
mkdir -p "$out"
"$build/protoc/protoc.exe" -I "$base/src/main/proto" --javanano_out="$out" "$base"/src/main/proto/*.proto
