#!/bin/sh
# Starts the app under Robolectric against the stand-in backend and saves a PNG of the screen:
#   ./run-app.sh [ActivityClass|""] [step,step,...] [out.png]
# A step is an id name to tap (btn_agree) or id=text to type (edit_phone=13800000000).
exec mvn -q -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dactivity="${1:-}" -Dsteps="${2:-}" -Dshot="$(realpath -m "${3:-target/screen.png}")"
