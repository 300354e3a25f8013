// Drawing shared by the coin page's analysis tabs: each page calls create(opt) with the coin's
// figures (change1h/1d/7d/30d, exData, pairData, coin_price, available_supply, rate_value,
// rate_type, theme) and draws one part of them as bars or a line. The chart pages (k-line, depth,
// coin and exchange charts) draw with it too, from the series they load from the data host.
function setup(opt, title) {
  var dark = opt.theme === 'dark';
  document.body.style.cssText = 'margin:0;font-family:sans-serif;' + (dark ? 'background:#1b1e27;color:#c9ccd6;' : '');
  document.getElementById('title').textContent = title;
  var c = document.getElementById('chart');
  c.width = c.clientWidth || 320;
  c.height = c.clientHeight || 200;
  var g = c.getContext('2d');
  g.clearRect(0, 0, c.width, c.height);
  g.font = '12px sans-serif';
  g.fillStyle = dark ? '#c9ccd6' : '#333';
  return {c: c, g: g, dark: dark};
}

// rows: [{name, value}] drawn as horizontal bars, value text at the right
function bars(v, rows, unit) {
  var max = 0;
  rows.forEach(function (r) { max = Math.max(max, Math.abs(r.value)); });
  var h = Math.min(28, v.c.height / Math.max(rows.length, 1));
  rows.forEach(function (r, i) {
    var y = i * h;
    var w = max > 0 ? Math.abs(r.value) / max * (v.c.width * 0.5) : 0;
    v.g.fillStyle = r.value < 0 ? '#e0524d' : '#2eb976';
    v.g.fillRect(v.c.width * 0.35, y + 4, w, h - 8);
    v.g.fillStyle = v.dark ? '#c9ccd6' : '#333';
    v.g.fillText(r.name, 4, y + h / 2 + 4);
    v.g.fillText(r.value.toFixed(2) + unit, v.c.width * 0.35 + w + 4, y + h / 2 + 4);
  });
}

// points: [{name, value}] drawn as a line from left to right
function line(v, points) {
  var min = Infinity, max = -Infinity;
  points.forEach(function (p) { min = Math.min(min, p.value); max = Math.max(max, p.value); });
  var span = max - min || 1;
  v.g.strokeStyle = '#3d7eff';
  v.g.lineWidth = 2;
  v.g.beginPath();
  points.forEach(function (p, i) {
    var x = 20 + i * (v.c.width - 40) / Math.max(points.length - 1, 1);
    var y = v.c.height - 24 - (p.value - min) / span * (v.c.height - 48);
    if (i === 0) v.g.moveTo(x, y); else v.g.lineTo(x, y);
    v.g.fillText(p.name, x - 10, v.c.height - 6);
  });
  v.g.stroke();
}

function num(x) {
  var n = parseFloat(x);
  return isNaN(n) ? 0 : n;
}

function shares(list) {
  return (list || []).map(function (e) { return {name: e.name, value: num(e.y)}; });
}

// GET path from the data host the app names in opt.domain; done gets the answer's data
function load(opt, path, done) {
  var x = new XMLHttpRequest();
  x.onload = function () {
    var a = JSON.parse(x.responseText);
    if (a.code === 0) done(a.data);
  };
  x.open('GET', opt.domain + '/api/v1/' + path);
  x.send();
}
