#!/usr/bin/env bash
# The test command: builds, starts what the tests need, then runs every test.
cd "$(dirname "$0")/.." || exit 1
mvn -B -q compile || exit 1
bash stubs/services.sh || exit 1
mvn -B test
