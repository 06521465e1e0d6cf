# Stand-in for the app's ad-settings server, which can't be had here: answers GET /ads?user=U&key=K
# with stubs/ads.json, or 401 when U or K differ from the ones it was started with.
# Run from the project's root: python3 stubs/ad_server.py [user key]
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

query = "user=%s&key=%s" % tuple(sys.argv[1:3] or ["API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER"])


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        known = self.path == "/ads?" + query
        self.send_response(200 if known else 401)
        self.end_headers()
        if known:
            self.wfile.write(open("stubs/ads.json", "rb").read())


HTTPServer(("localhost", 8089), Handler).serve_forever()
