out=$(mvn -q compile exec:java -Dexec.args="alice bob alice" 2>&1)
echo "$out"
for want in "(alice) at PartyB: false" "(alice) at PartyB: true" "UUID(bob) at PartyB: [0-9a-f-]\{36\}" \
    "exists at plane .*campus.*: alice" "PartyB: \[alice, bob\]"; do
    echo "$out" | grep -q "$want" || { echo "missing: $want"; exit 1; }
done
