-- 健康知识库：table1～table8为各栏目的文章，table9为收藏夹
-- 一级栏目(table1、2、6、8)：col1标题，col2正文
-- 二级栏目(table3、5、7)：pid为0的是分组，文章的pid为分组的序号加一
-- 症候解析(table4)：col1症状，col2～col4为解析的三段文字
CREATE TABLE table1 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);
CREATE TABLE table2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);
CREATE TABLE table3 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);
CREATE TABLE table4 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);
CREATE TABLE table5 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);
CREATE TABLE table6 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);
CREATE TABLE table7 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);
CREATE TABLE table8 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);
CREATE TABLE table9 (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, col1 TEXT, col2 TEXT, col3 TEXT, col4 TEXT);

INSERT INTO table1 (pid, col1, col2) VALUES (0, '健康的四大基石', '世界卫生组织提出，健康的四大基石是合理膳食、适量运动、戒烟限酒和心理平衡。做到这四点，可以使高血压、脑卒中、冠心病和糖尿病的发病率明显下降。
一、合理膳食
1. 食物要多样，每天吃谷薯类、蔬菜水果类、畜禽鱼蛋奶类、大豆坚果类等食物，平均每天十二种以上，每周二十五种以上。
2. 以谷类为主，每天吃谷薯类食物二百五十克到四百克，其中全谷物和杂豆类五十克到一百五十克。
3. 多吃蔬菜水果，保证每天摄入三百克到五百克蔬菜，深色蔬菜应占一半；每天吃二百克到三百五十克新鲜水果，果汁不能代替鲜果。
4. 每天喝奶，相当于三百克液态奶；经常吃豆制品，适量吃坚果。
5. 鱼、禽、蛋和瘦肉摄入要适量，每周吃鱼二百八十克到五百二十五克，畜禽肉二百八十克到五百二十五克，蛋类二百八十克到三百五十克。
6. 少盐少油，成人每天食盐不超过六克，烹调油二十五克到三十克；控制添加糖的摄入，每天不超过五十克。
7. 足量饮水，成年人每天七到八杯，提倡饮用白开水和茶水，不喝或少喝含糖饮料。
8. 三餐定时定量，早餐要吃好，午餐要吃饱，晚餐要适量，不暴饮暴食，不偏食挑食。
二、适量运动
1. 各年龄段人群都应天天运动，保持健康体重。
2. 每周至少进行五天中等强度身体活动，累计一百五十分钟以上；主动身体活动最好每天六千步。
3. 减少久坐时间，每小时起来动一动。
4. 运动要循序渐进，运动前做好热身，运动后做好放松。
5. 中老年人宜选择快走、太极拳、游泳等较为平和的运动，有慢性病的人应在医生指导下运动。
6. 运动中如出现胸闷、胸痛、头晕、心慌等不适，应立即停止运动，必要时及时就医。
三、戒烟限酒
1. 吸烟有害健康，吸烟是肺癌、慢性阻塞性肺疾病、冠心病等多种疾病的重要危险因素。
2. 二手烟同样有害，不在室内、公共场所和他人面前吸烟。
3. 任何年龄戒烟都有益处，戒烟越早越好；戒烟困难者可以到戒烟门诊寻求帮助。
4. 如饮酒应限量，成年男性一天饮用酒的酒精量不超过二十五克，女性不超过十五克。
5. 儿童少年、孕妇、乳母不应饮酒；饮酒后不驾驶机动车。
四、心理平衡
1. 保持积极乐观的心态，正确认识自己，善待他人。
2. 学会调节情绪，遇到烦恼可以向亲友倾诉，也可以通过运动、听音乐等方式放松。
3. 保证充足的睡眠，成年人每天睡七到八小时，按时作息，不熬夜。
4. 培养兴趣爱好，积极参加社会活动，与家人朋友保持良好的关系。
5. 出现持续的焦虑、抑郁、失眠等问题时，应主动寻求心理医生的帮助。
五、定期体检
1. 成年人每年做一次健康体检，了解自己的血压、血糖、血脂和体重。
2. 四十岁以上的人应关注心脑血管疾病和肿瘤的早期筛查。
3. 体检发现异常要及时复查和治疗，不要讳疾忌医。
健康的生活方式需要长期坚持，从现在开始，从点滴做起，每个人都是自己健康的第一责任人。');
INSERT INTO table1 (pid, col1, col2) VALUES (0, '健康的标准', '世界卫生组织认为，健康不仅是没有疾病或不虚弱，而是身体、心理和社会适应的完好状态。
精力充沛，能从容应对日常生活和工作；处事乐观，态度积极；睡眠良好；体重适当，身体匀称；眼睛明亮，牙齿清洁；头发有光泽；肌肉丰满，皮肤有弹性。');
INSERT INTO table2 (pid, col1, col2) VALUES (0, '心脏', '心脏位于胸腔中部偏左，大小约和本人的拳头相当。心脏有四个腔：左心房、左心室、右心房和右心室。
心脏像一个泵，不停地收缩和舒张，把血液送到全身，为各个器官输送氧气和营养。成年人安静时心率为每分钟六十到一百次。');
INSERT INTO table2 (pid, col1, col2) VALUES (0, '肝脏', '肝脏是人体最大的消化腺，位于右上腹。
肝脏参与糖、脂肪和蛋白质的代谢，分泌胆汁帮助消化脂肪，还能分解有毒物质。饮酒过量、病毒感染和脂肪堆积都会损伤肝脏。');
INSERT INTO table6 (pid, col1, col2) VALUES (0, '心肺复苏', '发现有人倒地，先确认环境安全，再拍打双肩、大声呼唤，判断有无意识和呼吸。
没有意识、没有正常呼吸时，立即拨打120，并开始胸外按压：双手掌根重叠放在胸部正中，双臂伸直，用力按压，深度五到六厘米，频率每分钟一百到一百二十次。
每按压三十次，开放气道，做两次人工呼吸，直到专业急救人员到达。');
INSERT INTO table6 (pid, col1, col2) VALUES (0, '烫伤', '烫伤后立即用流动的凉水冲洗或浸泡伤处十五到三十分钟，降低皮肤温度，减轻疼痛。
不要在伤处涂抹牙膏、酱油等物品，起泡不要挑破。烫伤面积较大或伤处很深时，用干净的布覆盖后尽快就医。');
INSERT INTO table8 (pid, col1, col2) VALUES (0, '如何选择医院', '一般的常见病、慢性病可以先到社区卫生服务中心或基层医院就诊，病情复杂时再由医生转诊到大医院。
急危重症应立即拨打120，或到就近医院的急诊科就诊。');
INSERT INTO table8 (pid, col1, col2) VALUES (0, '就诊前的准备', '就诊前带好身份证、医保卡和以往的病历、检查报告。
看病时向医生说清楚哪里不舒服、持续了多长时间、有无诱因、吃过什么药，以及药物过敏史。');

INSERT INTO table3 (pid, col1) VALUES (0, '儿童期');
INSERT INTO table3 (pid, col1) VALUES (0, '老年期');
INSERT INTO table3 (pid, col1, col2) VALUES (1, '按时预防接种', '儿童应按照国家免疫规划按时接种疫苗，接种前后注意观察孩子的身体情况，接种后在现场观察三十分钟。');
INSERT INTO table3 (pid, col1, col2) VALUES (1, '保护视力', '儿童读书写字姿势要正确，眼睛与书本保持一尺距离；每天户外活动两小时以上，控制看电子屏幕的时间。');
INSERT INTO table3 (pid, col1, col2) VALUES (2, '预防跌倒', '老年人起床、转身、站立时动作要慢；家中地面保持干燥，浴室安装扶手，夜间保留照明。');
INSERT INTO table3 (pid, col1, col2) VALUES (2, '骨质疏松', '老年人应多晒太阳，多吃奶类和豆制品补钙，坚持适量运动，必要时在医生指导下补充钙剂和维生素D。');

INSERT INTO table4 (pid, col1, col2, col3, col4) VALUES (0, '头痛', '常见原因：感冒发热、睡眠不足、紧张疲劳、高血压、偏头痛等。', '需要就医的情况：突然发生的剧烈头痛，伴有呕吐、发热、颈部僵硬、肢体无力或意识改变。', '自我护理：注意休息，保证睡眠，避免过度劳累和精神紧张，按医嘱服用止痛药。');
INSERT INTO table4 (pid, col1, col2, col3, col4) VALUES (0, '咳嗽', '常见原因：感冒、咽炎、支气管炎、肺炎、吸烟和过敏等。', '需要就医的情况：咳嗽超过两周，咳血，伴有高热、胸痛或呼吸困难。', '自我护理：多喝温开水，保持室内空气湿润，戒烟，避免刺激性食物。');

INSERT INTO table5 (pid, col1) VALUES (0, '高血压');
INSERT INTO table5 (pid, col1) VALUES (0, '糖尿病');
INSERT INTO table5 (pid, col1, col2) VALUES (1, '高血压的诊断', '在未用降压药的情况下，非同日三次测量血压，收缩压不低于140毫米汞柱和/或舒张压不低于90毫米汞柱，即可诊断为高血压。');
INSERT INTO table5 (pid, col1, col2) VALUES (1, '高血压的治疗', '高血压患者要减少食盐摄入，控制体重，戒烟限酒，坚持运动，并在医生指导下长期规律服药，不能随意停药。');
INSERT INTO table5 (pid, col1, col2) VALUES (2, '糖尿病的症状', '典型症状是多饮、多食、多尿和体重下降，但很多患者早期没有明显症状，需要通过检查血糖发现。');
INSERT INTO table5 (pid, col1, col2) VALUES (2, '糖尿病的饮食', '糖尿病患者要控制总热量，定时定量进餐，主食粗细搭配，少吃含糖食品，多吃蔬菜。');

INSERT INTO table7 (pid, col1) VALUES (0, '饮食保健');
INSERT INTO table7 (pid, col1) VALUES (0, '睡眠保健');
INSERT INTO table7 (pid, col1, col2) VALUES (1, '早餐的重要性', '早餐提供上午活动所需的能量，不吃早餐容易引起注意力不集中和低血糖。早餐应包括谷类、奶类或蛋类以及蔬菜水果。');
INSERT INTO table7 (pid, col1, col2) VALUES (1, '少吃盐', '吃盐过多会升高血压。烹调时少放盐，少吃咸菜、腌肉等高盐食品，可以用醋、葱、姜等调味。');
INSERT INTO table7 (pid, col1, col2) VALUES (2, '改善失眠', '每天按时上床和起床，睡前不喝咖啡和浓茶，不看手机，卧室保持安静、黑暗和适宜的温度。');
INSERT INTO table7 (pid, col1, col2) VALUES (2, '午睡', '午睡以二十到三十分钟为宜，时间过长反而会感到困倦，饭后不宜立即躺下。');
