# Stand-in for the outside servers the app talks to (the panel, the activation
# server and the restore server), for running the app by hand. Activation,
# restore and panel logins always refuse; the panel's content actions answer
# from panel-data.json.
# Usage: python3 stubs/server.py [port]   (default 8080, binds 127.0.0.1 only)
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import urlparse, parse_qs

D = json.load(open(os.path.join(os.path.dirname(__file__), 'panel-data.json')))
I = D['img']
KEYS = 'name plot cast director genre releaseDate rating_5based'.split()

def info(q):
    for s in D['series']:
        i = s['series_id']
        if [str(i)] == q.get('series_id'):
            ep = lambda k, e, t: {'id': str(i * 100 + int(k) * 10 + e), 'container_extension': s['ext'],
                                  'title': '%s S%sE%d %s' % (s['name'], k, e, t)}
            return {'info': dict({k: s[k] for k in KEYS}, cover=I + 's%d.jpg' % i, backdrop_path=[I + 'b%d.jpg' % i]),
                    'episodes': {k: [ep(k, e, t) for e, t in enumerate(v, 1)] for k, v in s['seasons'].items()}}
    return []

ACT = {'get_vod_streams': lambda q: [{'name': n, 'stream_id': i, 'stream_icon': I + 'm%d.jpg' % i,
                                      'container_extension': e} for n, i, e in D['movies']],
       'get_live_streams': lambda q: [{'name': n, 'stream_id': i, 'stream_icon': I + 'l%d.png' % i} for n, i in D['live']],
       'get_series': lambda q: [{'name': s['name'], 'series_id': s['series_id'],
                                 'cover': I + 's%d.jpg' % s['series_id']} for s in D['series']],
       'get_series_info': info}

class H(BaseHTTPRequestHandler):
    def send(self, code, o):
        b = json.dumps(o).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.end_headers()
        self.wfile.write(b)

    def do_GET(self):
        u = urlparse(self.path)
        q = parse_qs(u.query)
        a = q.get('action', [''])[0]
        if u.path != '/player_api.php': return self.send(404, [])
        self.send(200, ACT.get(a, lambda q: [])(q) if a else {'user_info': {'auth': 0}})

    def do_POST(self):
        p = urlparse(self.path).path[1:]
        self.rfile.read(int(self.headers.get('Content-Length') or 0))
        if p not in ('activate', 'restore'): return self.send(404, [])
        m = p.capitalize() + ' refused by the stand-in server.'
        self.send(200, {'authentification': [{'status': '002', 'msg': m}], 'msg': m})

HTTPServer(('127.0.0.1', int(sys.argv[1]) if sys.argv[1:] else 8080), H).serve_forever()
