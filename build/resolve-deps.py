#!/usr/bin/env python3
"""Developer step (not run by the build): flattens the Android dependency closure for pom.xml.

Maven cannot resolve most AARs transitively (their POMs name AAR dependencies as jars), so
pom.xml lists the whole closure flat, each entry with a *:* exclusion. This script walks the
POMs from Maven Central the way Gradle would: the highest version of each group:artifact wins,
Kotlin Multiplatform roots are redirected to their -android / -jvm artifact (from the Gradle
module metadata), and the output keeps consumers before their dependencies (the order aapt
gets the res/ folders in).

usage: build/resolve-deps.py build/deps.txt > flat.xml
deps.txt: one G:A:V root a line; "pin G:A:V" forces a version; "skip G:A" leaves an artifact out.
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo1.maven.org/maven2"
CACHE = os.path.expanduser("~/.cache/resolve-deps")
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read() if os.path.getsize(local) else None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        data = b""
    open(local, "wb").write(data)
    return data or None


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def vkey(v):
    m = re.match(r"^([0-9.]+)(.*)$", v)
    nums = [int(x) for x in (m.group(1) if m else "0").split(".") if x.isdigit()]
    qual = m.group(2) if m else v
    nums += [0] * (4 - len(nums))
    # a release ranks above a qualified version of the same numbers
    return (nums[:4], 1 if qual in ("", "-android", "-jre") else 0, qual)


def first_bound(v):
    if v and v[0] in "[(":
        return v[1:].split(",")[0].strip("])") or v.split(",")[1].strip("])")
    return v


POMS = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(base(g, a, v) + ".pom")
    info = None
    if data:
        root = ET.fromstring(data)
        def t(el, name):
            x = el.find(NS + name)
            return x.text.strip() if x is not None and x.text else None
        props = {}
        dm = {}
        parent = root.find(NS + "parent")
        if parent is not None:
            pg, pa, pv = t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version")
            pinfo = pom(pg, pa, pv)
            if pinfo:
                props.update(pinfo["props"])
                dm.update(pinfo["dm"])
        gid = t(root, "groupId") or (t(parent, "groupId") if parent is not None else g)
        ver = t(root, "version") or (t(parent, "version") if parent is not None else v)
        props.update({"project.version": ver, "project.groupId": gid, "version": ver})
        pe = root.find(NS + "properties")
        if pe is not None:
            for p in pe:
                props[p.tag.replace(NS, "")] = (p.text or "").strip()
        def sub(s):
            for _ in range(5):
                if not s or "${" not in s:
                    break
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            return s
        for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
            dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
            if t(d, "scope") == "import" and dv:
                bom = pom(dg, da, dv)
                if bom:
                    for k, val in bom["dm"].items():
                        dm.setdefault(k, val)
            elif dv:
                dm[(dg, da)] = dv
        deps = []
        for d in root.findall(f"{NS}dependencies/{NS}dependency"):
            scope = t(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or dm.get((dg, da))
            if not dv or "${" in dv:
                continue
            deps.append((dg, da, first_bound(dv)))
        info = {"props": props, "dm": dm, "deps": deps, "packaging": t(root, "packaging") or "jar"}
    POMS[key] = info
    return info


def redirect(g, a, v):
    """Gradle module metadata: a KMP root points at its -android or -jvm variant."""
    data = fetch(base(g, a, v) + ".module")
    if not data:
        return None
    try:
        meta = json.loads(data)
    except ValueError:
        return None
    found = {}
    for var in meta.get("variants", []):
        at = var.get("available-at")
        if not at:
            continue
        plat = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
        found.setdefault(plat, (at["group"], at["module"], at["version"]))
    return found.get("androidJvm") or found.get("jvm")


def kind(g, a, v, info):
    if info and info["packaging"] == "aar":
        return "aar"
    if info and info["packaging"] == "bundle":
        return "jar"
    if fetch(base(g, a, v) + ".jar") is None and fetch(base(g, a, v) + ".aar") is not None:
        return "aar"
    return "jar"


def main():
    roots, pins, skips = [], {}, set()
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("pin "):
            g, a, v = line[4:].split(":")
            pins[(g, a)] = v
        elif line.startswith("skip "):
            skips.add(tuple(line[5:].split(":")))
        else:
            roots.append(tuple(line.split(":")))
    chosen = {}
    while True:
        order, seen, best = [], set(), dict(chosen)
        queue = [(g, a, pins.get((g, a), v)) for g, a, v in roots]
        for g, a, v in queue:
            if (g, a) in skips:
                continue
            if (g, a) not in pins and vkey(v) > vkey(best.get((g, a), "0")):
                best[(g, a)] = v
            v = pins.get((g, a)) or best.get((g, a), v)
            if (g, a) in seen:
                continue
            seen.add((g, a))
            info = pom(g, a, v)
            if info is None:
                sys.stderr.write(f"not served: {g}:{a}:{v}\n")
                continue
            target = redirect(g, a, v)
            if target and target[1] != a:
                queue.append(target)
                continue
            if info["packaging"] != "pom":
                order.append((g, a))
            queue.extend(info["deps"])
        for k, v in pins.items():
            best[k] = v
        if best == chosen:
            break
        chosen = best
    for g, a in order:
        v = chosen[(g, a)]
        typ = kind(g, a, v, pom(g, a, v))
        t = "\n      <type>aar</type>" if typ == "aar" else ""
        print(f"    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n"
              f"      <version>{v}</version>{t}\n"
              f"      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>\n"
              f"    </dependency>")
    sys.stderr.write(f"{len(order)} artifacts\n")


main()
