"""Stand-in for the sport server: its users' step ranking and the signed-in user's steps."""
import json
from http.server import BaseHTTPRequestHandler, HTTPServer

STEPS = {"Lei": 9320, "Jing": 8000, "Min": 15210, "Yang": 4100, "Fang": 12480}
SIGNED_IN = "Jing"


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        ranking = [{"nickname": name, "step": STEPS[name]} for name in sorted(STEPS, key=STEPS.get, reverse=True)]
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(ranking if self.path == "/rank" else STEPS[SIGNED_IN]).encode())


HTTPServer(("localhost", 8090), Handler).serve_forever()
