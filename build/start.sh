#!/bin/bash
# Starts the app under Robolectric (its host here) from the manifest's launcher, with the service stand-in
# on a loopback port, and prints the screen; optional steps file: build/start.sh STEPS (see AppRunner); further
# arguments go to the runner, e.g. build/start.sh STEPS -Dqualifiers=xlarge-land (a tablet).
set -e
cd "$(dirname "$0")/.."
steps=""
[ -n "${1:-}" ] && steps=$(realpath "$1")
bash .ci/setup
mvn -B -q test-compile
mvn -B -q surefire:test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps" "${@:2}"
