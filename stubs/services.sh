#!/usr/bin/env bash
# Installs (first time) and starts the servers the tests and the host stand-in use:
# - Azurite on 127.0.0.1:10000 (account devstoreaccount1), data under .azurite/;
# - the CACloud service stand-in (stubs/cacloud.properties) on https://127.0.0.1:8443 and
#   http://127.0.0.1:8080, its key pair and trust store made with keytool under .cacloud/.
cd "$(dirname "$0")/.." || exit 1
up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_up() { for _ in $(seq 1 60); do up "$1" && return 0; sleep 1; done; echo "port $1 did not open" >&2; return 1; }

if ! up 10000; then
  [ -x .azurite/node_modules/.bin/azurite-blob ] || npm install --silent --prefix .azurite azurite@3.35.0 >&2 || exit 1
  mkdir -p .azurite/data
  nohup .azurite/node_modules/.bin/azurite-blob --blobHost 127.0.0.1 --blobPort 10000 --location .azurite/data \
    --disableTelemetry --skipApiVersionCheck --loose > .azurite/azurite.log 2>&1 &
  wait_up 10000 || exit 1
fi

if [ ! -f .cacloud/truststore.p12 ]; then
  mkdir -p .cacloud && rm -f .cacloud/server.p12
  keytool -genkeypair -alias cacloud -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
    -ext SAN=ip:127.0.0.1,dns:localhost -storetype PKCS12 -keystore .cacloud/server.p12 -storepass changeit >&2 &&
  keytool -exportcert -alias cacloud -keystore .cacloud/server.p12 -storepass changeit -file .cacloud/server.cer >&2 &&
  keytool -importcert -noprompt -alias cacloud -file .cacloud/server.cer -storetype PKCS12 \
    -keystore .cacloud/truststore.p12 -storepass changeit >&2 || exit 1
fi

if ! up 8443; then
  [ -f target/classpath.txt ] && [ -d target/classes/standin ] || mvn -q -B compile >&2 || exit 1
  nohup java -cp "target/classes:$(cat target/classpath.txt)" standin.CACloudService stubs/cacloud.properties \
    > .cacloud/service.log 2>&1 &
  wait_up 8443 || exit 1
fi

# The proxies for the proxy jobs: Debian's tinyproxy, open on 8888 and with Basic authentication on
# 8889 (stubs/tinyproxy-*.conf), logging to .tinyproxy/.
if ! command -v tinyproxy >/dev/null; then
  { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq tinyproxy; } >&2 || exit 1
  invoke-rc.d tinyproxy stop >/dev/null 2>&1 || true  # the package's own instance, where it was started
fi
mkdir -p .tinyproxy
for proxy in open:8888 auth:8889; do
  if ! up "${proxy#*:}"; then
    nohup tinyproxy -d -c "stubs/tinyproxy-${proxy%:*}.conf" >> ".tinyproxy/${proxy%:*}.log" 2>&1 &
    wait_up "${proxy#*:}" || exit 1
  fi
done
