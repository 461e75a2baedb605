#!/usr/bin/env bash
# The README's start command: builds, brings up the backend stand-in and the MQTT broker on this
# machine, launches SplashActivity under Robolectric (the app's host here) and prints the screens
# the app reaches. START_TAP names the view id to tap on the first screen (default: consent "know").
set -euo pipefail
cd "$(dirname "$0")/.."
port=${BACKEND_PORT:-18080}
mvn -B -q -DskipTests test-compile
pids=()
trap 'kill "${pids[@]}" 2>/dev/null || true' EXIT
mqtt=${MQTT_PORT:-1883}
mosquitto=$(command -v mosquitto || echo /usr/sbin/mosquitto)
[ -x "$mosquitto" ] && { "$mosquitto" -p "$mqtt" >/dev/null 2>&1 & pids+=($!); }
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/backend.cp
java -Dmqtt.port="$mqtt" -cp "target/classes:$(cat target/backend.cp)" backend.Backend "$port" & pids+=($!)
sleep 1
mvn -B -q surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dbackend.url="http://127.0.0.1:$port/" -Dstart.tap="${START_TAP:-tv_mcd_know}" 2>&1 | grep -v '^\[Robolectric\] WARN'
