#!/usr/bin/env python3
# Stand-in for Santander's PIX API (immediate charges, /cob/{txid}), for local runs only: keeps charges in memory.
# Usage: python3 stubs/pix_api.py PORT
import json
import sys
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

cobrancas = {}


def sem_nulos(valor):
    if isinstance(valor, dict):
        return {k: sem_nulos(v) for k, v in valor.items() if v is not None}
    if isinstance(valor, list):
        return [sem_nulos(v) for v in valor]
    return valor


def mesclar(atual, novo):
    for chave, valor in novo.items():
        if isinstance(valor, dict) and isinstance(atual.get(chave), dict):
            mesclar(atual[chave], valor)
        else:
            atual[chave] = valor


class Handler(BaseHTTPRequestHandler):

    def responder(self, status, corpo):
        dados = json.dumps(corpo, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(dados)))
        self.end_headers()
        self.wfile.write(dados)

    def problema(self, status, titulo, detalhe):
        self.responder(status, {"title": titulo, "status": status, "detail": detalhe})

    def txid(self):
        partes = self.path.strip("/").split("/")
        return partes[1] if len(partes) == 2 and partes[0] == "cob" else None

    def corpo(self):
        tamanho = int(self.headers.get("Content-Length") or 0)
        return sem_nulos(json.loads(self.rfile.read(tamanho) or b"{}"))

    def nao_encontrada(self, txid):
        if txid is None or txid not in cobrancas:
            self.problema(404, "Cobrança não encontrada", f"Nenhuma cobrança com txid {txid}")
            return True
        return False

    def do_PUT(self):
        txid = self.txid()
        if txid is None:
            return self.problema(404, "Não encontrado", self.path)
        cobranca = self.corpo()
        if not (cobranca.get("valor") or {}).get("original") or not cobranca.get("chave"):
            return self.problema(400, "Cobrança inválida", "valor.original e chave são obrigatórios")
        calendario = cobranca.setdefault("calendario", {})
        calendario["criacao"] = datetime.now(timezone.utc).isoformat(timespec="milliseconds").replace("+00:00", "Z")
        calendario.setdefault("expiracao", 86400)
        cobranca.update(txid=txid, status="ATIVA", revisao=0,
                        location=f"127.0.0.1:{self.server.server_port}/cob/{txid}")
        cobrancas[txid] = cobranca
        self.responder(201, cobranca)

    def do_GET(self):
        txid = self.txid()
        if not self.nao_encontrada(txid):
            self.responder(200, cobrancas[txid])

    def do_PATCH(self):
        txid = self.txid()
        if not self.nao_encontrada(txid):
            cobranca = cobrancas[txid]
            mesclar(cobranca, self.corpo())
            cobranca["revisao"] += 1
            self.responder(200, cobranca)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
