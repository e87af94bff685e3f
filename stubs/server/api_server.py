#!/usr/bin/env python3
"""Stand-in for the app's API server (the real one can't be had here).

Serves every ApiService URL from data.json beside it, answering in the ResultInfo shape
{code, msg, data}: code 1 with data, code 0 with a message for an unknown id or a missing
parameter. Unlock progress is kept per live id while the server runs. Also serves the cover
images under img/. Parameters come as a form body or a query string.

    python3 stubs/server/api_server.py [port]      (default 8765, on localhost)
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
# live id -> unlock state; each deblocking call adds coin percent, up to 1.0
LIVES = {k: {"progress": float(v["progress"]), "coin": v["coin"], "look_num": 0} for k, v in DATA["lives"].items()}
LOCK = threading.Lock()


def ok(data):
    return {"code": 1, "msg": "ok", "data": data}


def fail(msg):
    return {"code": 0, "msg": msg}


def live_state(live):
    return {"progress": "%.4f" % live["progress"], "coin": live["coin"], "look_num": str(live["look_num"])}


def movie_list(params, base):
    return ok({"list": [dict(m, img=base + m["img"]) for m in DATA["movies"]]})


def anchor(params, base):
    anchor_id = params["liveid"]
    if anchor_id not in DATA["anchors"]:
        return fail("主播不存在: " + anchor_id)
    return ok(DATA["anchors"][anchor_id])


def live_status(params, base):
    live = LIVES.get(params["liveid"])
    if live is None:
        return fail("直播间不存在: " + params["liveid"])
    with LOCK:
        return ok(live_state(live))


def deblocking(params, base):
    live = LIVES.get(params["liveid"])
    if live is None:
        return fail("直播间不存在: " + params["liveid"])
    if not params.get("ad_type"):
        return fail("缺少参数: ad_type")
    with LOCK:
        live["progress"] = min(1.0, live["progress"] + float(live["coin"]) / 100)
        live["look_num"] += 1
        return ok(live_state(live))


ROUTES = {
    "/api/movie/list": (movie_list, []),
    "/api/anchor/details": (anchor, ["liveid"]),
    "/api/live/status": (live_status, ["liveid"]),
    "/api/live/deblocking": (deblocking, ["liveid"]),
    "/api/friend/girls": (lambda params, base: ok(DATA["girls"]), []),
    "/api/friend/intention": (lambda params, base: ok(DATA["intention"]), []),
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer(b"")

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get("Content-Length") or 0)))

    def answer(self, body):
        url = urlparse(self.path)
        if url.path.startswith("/img/"):
            return self.send_file(os.path.join(HERE, "img", os.path.basename(url.path)))
        if url.path not in ROUTES:
            return self.send(404, "application/json", b'{"code":0,"msg":"not found"}')
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        params.update({k: v[0] for k, v in parse_qs(body.decode("utf-8")).items()})
        handle, required = ROUTES[url.path]
        missing = [name for name in required if not params.get(name)]
        result = fail("缺少参数: " + ", ".join(missing)) if missing else handle(params, "http://%s/" % self.headers["Host"])
        self.send(200, "application/json; charset=utf-8", json.dumps(result, ensure_ascii=False).encode("utf-8"))

    def send_file(self, path):
        if not os.path.isfile(path):
            return self.send(404, "text/plain", b"not found")
        with open(path, "rb") as f:
            self.send(200, "image/png", f.read())

    def log_message(self, format, *args):
        pass

    def send(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("localhost", port), Handler)
    print("API server stand-in on http://localhost:%d/" % port, flush=True)
    server.serve_forever()
