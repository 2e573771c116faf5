#!/usr/bin/env bash
# The test command: starts what the tests need, then builds and runs every test.
cd "$(dirname "$0")/.." || exit 1
bash stubs/services.sh || exit 1
mvn -B -q test
