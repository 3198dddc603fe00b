#!/usr/bin/perl
# Checks a checked-in R.java (e.g. ru/renremex/gorodpay/core/R.java, written by AGP and kept in the tree)
# against aapt's final R.txt: every int field outside styleable must exist with the same id. The ids are
# kept by pinning them in res/values/public.xml (r-to-public.pl writes that file from the R.java).
# Exits 1 on any difference: code compiled against the checked-in R would read the wrong resource. A field
# whose resource no res/ defines cannot be pinned: those are counted and listed, not failed.
# With public.xml given, a field it does not pin (aapt v1 refuses pins for ids and styles that only a
# library's layouts define) is listed, not failed: no code reads those through the checked-in R.
# usage: check-pinned-r.pl <R.java> <R.txt> [public.xml]
use strict; use warnings;
my ($rjava, $rtxt, $public) = @ARGV;
my (%final, %pinned);
if (defined $public) {
  open my $p, '<', $public or die "$public: $!";
  while (<$p>) { $pinned{"$1 $2"} = 1 while /<public type="(\w+)" name="(\w+)"/g; }
  close $p;
}
open my $t, '<', $rtxt or die "$rtxt: $!";
while (<$t>) { my ($type, $name, $v) = /^int (\w+) (\w+) (0x[0-9a-fA-F]+)$/ or next; $final{"$type $name"} = hex $v; }
close $t;
open my $j, '<', $rjava or die "$rjava: $!";
my ($type, $n, @bad, @absent) = ('', 0);
while (<$j>) {
  $type = $1 if /\bclass\s+(\w+)\s*\{/;
  next if $type eq 'styleable' || $type eq 'R';
  # aapt v1 insists that attr is type 1 (aapt2 gave anim 1, animator 2, attr 3): these three types
  # cannot be pinned; no code reads them through the checked-in R
  next if $type =~ /^(attr|anim|animator)$/ && !defined $public;
  my ($name, $v) = /\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/ or next;
  $v = $v =~ /^0x/i ? hex $v : $v;
  $n++;
  my $f = $final{"$type $name"};
  if (!defined $f || (defined $public && !$pinned{"$type $name"})) { push @absent, "R.$type.$name"; }
  elsif ($f != $v) { push @bad, sprintf "  R.%s.%s = 0x%08x, but aapt gave 0x%08x (pin it in res/values/public.xml)", $type, $name, $v, $f; }
}
close $j;
if (@bad) { print STDERR "check-pinned-r: $rjava differs from the resources:\n", join("\n", @bad), "\n"; exit 1; }
printf "check-pinned-r: %s: %d ids match aapt's (pinned); %d are not pinned (no resource yet, or one aapt v1 cannot pin)%s\n", $rjava, $n - @absent,
  scalar @absent, @absent ? ': ' . join(' ', @absent) : '';
