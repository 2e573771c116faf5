#!/usr/bin/env bash
# Installs (first time) and starts the servers the tests and the host stand-in use:
# Azurite on 127.0.0.1:10000 (account devstoreaccount1), data under .azurite/.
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
