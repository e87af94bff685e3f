#!/usr/bin/env bash
# The start: runs the API server stand-in on this machine and the app's launcher Activity under
# Robolectric, which prints what the screen shows and saves target/start-screen.png.
#   bash start.sh              with the server stand-in (stopped again at the end)
#   bash start.sh --no-server  without it: the screen shows its error and retry
# API_PORT sets the port (default 8765).
set -eu
cd "$(dirname "$0")"
port=${API_PORT:-8765}
if [ "${1:-}" != "--no-server" ]; then
  python3 stubs/server/api_server.py "$port" &
  server=$!
  trap 'kill $server' EXIT
fi
mvn -B -q test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dapi.base.url="http://localhost:$port/"
