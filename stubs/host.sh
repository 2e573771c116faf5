#!/usr/bin/env bash
# Starts the host stand-in: stubs/host.sh configuration.xml [installFolder], plug-in calls on stdin.
cd "$(dirname "$0")/.." || exit 1
[ -f target/classpath.txt ] && [ -d target/classes/standin ] || mvn -q -B compile >&2 || exit 1
exec java ${HOST_JAVA_OPTS:-} -cp "target/classes:$(cat target/classpath.txt)" standin.Host "$1" "${2:-.}"
