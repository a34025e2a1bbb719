#!/usr/bin/env bash
# Runs a real standalone HBase 2.6.4 on localhost (ZooKeeper 2181) from Maven Central's jars, with its
# data in a new temporary folder. With arguments: waits until it is up, runs them, then stops it.
# Without: runs it in the foreground until stopped.
set -e
cd "$(dirname "$0")"
mvn -q -B -Phbase dependency:build-classpath -Dmdep.outputFile=target/hbase-cp.txt \
	-DexcludeArtifactIds=hbase-shaded-client,logback-classic
dir=$(mktemp -d)
java -cp "$(cat target/hbase-cp.txt)" org.apache.hadoop.hbase.master.HMaster -Dhbase.rootdir=file://$dir/hbase \
	-Dhbase.zookeeper.property.dataDir=$dir/zk -Dhbase.unsafe.stream.capability.enforce=false \
	-Dhbase.master.info.port=-1 -Dhbase.regionserver.info.port=-1 start > $dir/hbase.log 2>&1 &
pid=$!
trap 'set +e; kill $pid; wait $pid; rm -rf $dir' EXIT
[ $# -eq 0 ] && { echo "HBase runs on localhost (ZooKeeper 2181) until stopped; log: $dir/hbase.log"; wait $pid; exit; }
for i in $(seq 60); do (echo > /dev/tcp/localhost/16020) 2>/dev/null && break; sleep 1; done
"$@"
