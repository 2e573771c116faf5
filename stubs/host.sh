#!/usr/bin/env bash
# Starts the host stand-in: stubs/host.sh configuration.xml [installFolder], plug-in calls on stdin.
# It trusts the CACloud service stand-in's certificate (.cacloud/truststore.p12) and, as the host may, allows
# Basic proxy authentication for HTTPS tunnels.
cd "$(dirname "$0")/.." || exit 1
[ -f target/classpath.txt ] && [ -d target/classes/standin ] || mvn -q -B compile >&2 || exit 1
exec java -Djdk.http.auth.tunneling.disabledSchemes= -Djavax.net.ssl.trustStore=.cacloud/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit ${HOST_JAVA_OPTS:-} \
  -cp "target/classes:$(cat target/classpath.txt)" standin.Host "$1" "${2:-.}"
